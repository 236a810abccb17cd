// Stand-in for Chromium's ContextUtils: the application context Chromium code reads (set where Chromium initializes it; no file here does).
package app.context;

import android.content.Context;

public final class ContextHolder {
    public static Context context;

    private ContextHolder() {}
}
