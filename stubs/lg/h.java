// Stand-in for an obfuscated copy of expo-updates' RecreateReactContextProcedure: f is the weak reference to the current activity.
package lg;

import android.app.Activity;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public class h {
    public final Reference<Activity> f;

    public h(Activity activity) {
        this.f = activity == null ? null : new WeakReference<>(activity);
    }
}
