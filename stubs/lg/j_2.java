// Stand-in for an obfuscated copy of expo-updates' RelaunchProcedure: f is the weak reference to the current activity, p the reload screen shown while it relaunches.
package lg;

import android.app.Activity;

import expo.modules.updates.reloadscreen.ReloadScreenManager;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public class j_2 {
    public final Reference<Activity> f;
    public final ReloadScreenManager p;

    public j_2(Activity activity, ReloadScreenManager p) {
        this.f = activity == null ? null : new WeakReference<>(activity);
        this.p = p;
    }
}
