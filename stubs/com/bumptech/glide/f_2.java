// Stand-in for an R8-merged class holding Kotlin's float equality (a == b) as written in React Native's gradient code, and Guava's checkArgument(boolean, String, long) (d).
package com.bumptech.glide;

public final class f_2 {
    private f_2() {}

    public static boolean v(float a, float b) {
        return a == b;
    }

    /** Guava's Preconditions.checkArgument with a long message argument, in the shrunk build's order. */
    public static void d(long value, String template, boolean expression) {
        com.google.common.base.Preconditions.checkArgument(expression, template, value);
    }
}
