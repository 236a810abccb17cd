// Stand-in for an Expo ApplicationLifecycleListener (invented name) that keeps the context it was made with.
package app.updates.tasks;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

public class ApplicationListener {
    public final Context context;

    public ApplicationListener(Context context) {
        this.context = context;
    }

    public void onCreate(Application application) {
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }
}
