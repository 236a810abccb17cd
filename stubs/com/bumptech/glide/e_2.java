// Stand-in for an obfuscated merged class under Glide's package; p is React Native's DisplayMetricsHolder.initDisplayMetrics.
package com.bumptech.glide;

import android.content.Context;

import com.facebook.react.uimanager.DisplayMetricsHolder;

public final class e_2 {
    private e_2() {
    }

    /** initDisplayMetrics(context) */
    public static void p(Context context) {
        DisplayMetricsHolder.initDisplayMetrics(context);
    }
}
