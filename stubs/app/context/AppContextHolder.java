// Stand-in for RN Firebase's process-wide application context holder (ReactNativeFirebaseApp); null until a module sets it.
package app.context;

import android.content.Context;

public final class AppContextHolder {
    public static Context context;

    private AppContextHolder() {
    }
}
