// Stand-in for an obfuscated copy of expo-updates' restart helper: F restarts the React host for the activity, logging the reason.
package r4;

import android.app.Activity;
import android.util.Log;

import com.facebook.react.bridge.UiThreadUtil;

public final class m {
    private m() {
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
