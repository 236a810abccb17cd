// Stand-in for an obfuscated copy of React Native's Assertions (e = assertCondition).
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
