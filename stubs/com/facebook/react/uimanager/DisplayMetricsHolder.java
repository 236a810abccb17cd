// Stand-in for React Native's DisplayMetricsHolder: the window and screen metrics sizes are computed from.
package com.facebook.react.uimanager;

import android.content.Context;
import android.util.DisplayMetrics;

public final class DisplayMetricsHolder {
    private static DisplayMetrics windowDisplayMetrics;
    private static DisplayMetrics screenDisplayMetrics;

    private DisplayMetricsHolder() {
    }

    public static synchronized void initDisplayMetrics(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        DisplayMetrics window = new DisplayMetrics();
        window.setTo(metrics);
        windowDisplayMetrics = window;
        // Screen metrics here are only a copy of the resources' metrics, whereas React Native
        // reads the display's real metrics into them, which include the system bars.
        DisplayMetrics screen = new DisplayMetrics();
        screen.setTo(metrics);
        screenDisplayMetrics = screen;
    }

    public static void initDisplayMetricsIfNotInitialized(Context context) {
        if (screenDisplayMetrics == null) {
            initDisplayMetrics(context);
        }
    }

    public static synchronized DisplayMetrics getWindowDisplayMetrics() {
        if (windowDisplayMetrics == null) {
            throw new IllegalStateException("DisplayMetricsHolder must be initialized with initDisplayMetrics");
        }
        return windowDisplayMetrics;
    }

    public static synchronized DisplayMetrics getScreenDisplayMetrics() {
        if (screenDisplayMetrics == null) {
            throw new IllegalStateException("DisplayMetricsHolder must be initialized with initDisplayMetrics");
        }
        return screenDisplayMetrics;
    }
}
