// Stand-in for an R8-merged class under a React Native name: Assertions (e = assertCondition).
package com.facebook.react.uimanager;

public final class c0_2 {
    private c0_2() {
    }

    /** assertCondition(condition, message) */
    public static void e(boolean condition, String message) {
        if (!condition) {
            throw new AssertionError(message);
        }
    }
}
