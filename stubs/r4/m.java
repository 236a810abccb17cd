// Stand-in for an obfuscated merged helper class: expo-updates' restart helper (F restarts the React host for the activity, logging the reason) and savedstate's SavedStateReader.getSavedState (q).
package r4;

import android.app.Activity;
import android.util.Log;

import com.facebook.react.bridge.UiThreadUtil;

public final class m {
    private m() {
    }

    /** SavedStateReader.getSavedState: the bundle stored under key; throws when it is missing. */
    public static android.os.Bundle q(String key, android.os.Bundle state) {
        android.os.Bundle value = state.getBundle(key);
        if (value == null) {
            throw new IllegalArgumentException("No saved state was found associated with the key '" + key + "'.");
        }
        return value;
    }

    public static void F(q7.g_2 host, Activity activity, String reason) {
        Log.i("dev.expo.updates", reason);
        UiThreadUtil.runOnUiThread(() -> {
            host.real.start();
            if (activity != null) {
                activity.recreate();
            }
        });
    }
}
