// Stand-in for an R8-merged class holding Kotlin's float equality (a == b) as written in React Native's gradient code.
package com.bumptech.glide;

public final class f_2 {
    private f_2() {}

    public static boolean v(float a, float b) {
        return a == b;
    }
}
