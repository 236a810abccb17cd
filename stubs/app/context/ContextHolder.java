// Stand-in for Chromium's ContextUtils: the application context Chromium code reads (set by initApplicationContext).
package app.context;

import android.content.Context;

public final class ContextHolder {
    public static Context context;

    private ContextHolder() {}

    public static void initApplicationContext(Context appContext) {
        context = appContext;
    }
}
