// Stand-in for an obfuscated grab-bag class under Glide's package; p is React Native's DisplayMetricsHolder.initDisplayMetrics.
package com.bumptech.glide;

import android.content.Context;

import com.facebook.react.uimanager.DisplayMetricsHolder;

public abstract class e_2 {
    public e_2() {
    }

    /** initDisplayMetrics(context) */
    public static void p(Context context) {
        DisplayMetricsHolder.initDisplayMetrics(context);
    }
}
