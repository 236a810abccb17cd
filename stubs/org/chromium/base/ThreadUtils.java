// Stand-in for Chromium base's org.chromium.base.ThreadUtils (the UI thread handler).
package org.chromium.base;

import android.os.Handler;
import android.os.Looper;

public final class ThreadUtils {
    private static Handler uiThreadHandler;

    private ThreadUtils() {}

    /** getUiThreadHandler */
    public static synchronized Handler a() {
        if (uiThreadHandler == null) {
            uiThreadHandler = new Handler(Looper.getMainLooper());
        }
        return uiThreadHandler;
    }
}
