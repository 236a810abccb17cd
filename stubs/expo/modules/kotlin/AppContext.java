// Stand-in for Expo's expo.modules.kotlin.AppContext (the runtime context module functions run in): holds the React context and its activity-results manager, and on host resume tells the manager the activity is available, as Expo's does.
package expo.modules.kotlin;

import android.app.Activity;
import android.content.Context;

import com.facebook.react.bridge.LifecycleEventListener;
import com.facebook.react.bridge.ReactContext;

import java.lang.ref.WeakReference;
import java.util.concurrent.CopyOnWriteArrayList;

import app.activity.HostActivity;
import app.activityprovider.ActivityProvider;
import app.activityresult.RegistryLauncher;
import app.ui.TypeDispatcher;

public class AppContext implements ActivityProvider {
    private final Context reactContext;
    /** Expo's ActivityResultsManager. */
    public final RegistryLauncher activityResultsManager;

    public AppContext(Context reactContext) {
        this.reactContext = reactContext;
        this.activityResultsManager = new RegistryLauncher(this);
        if (reactContext instanceof ReactContext) {
            ((ReactContext) reactContext).addLifecycleEventListener(new LifecycleEventListener() {
                @Override
                public void onHostResume() {
                    AppContext.this.onHostResume();
                }

                @Override
                public void onHostPause() {
                }

                @Override
                public void onHostDestroy() {
                }
            });
        }
    }

    public Context getReactContext() {
        return reactContext;
    }

    @Override
    public HostActivity getCurrentActivity() {
        Activity activity = reactContext instanceof ReactContext ? ((ReactContext) reactContext).getCurrentActivity() : null;
        return activity instanceof HostActivity ? (HostActivity) activity : null;
    }

    /** The current activity must be an activity-result host; the manager's waiting listeners get it. */
    public void onHostResume() {
        HostActivity activity = getCurrentActivity();
        if (activity == null) {
            throw new IllegalStateException("Current Activity is of incorrect class, expected AppCompatActivity");
        }
        dispatchOnActivityAvailable(activityResultsManager.pendingRequests, activity);
    }

    /** AppCompatActivityAwareHelper.dispatchOnActivityAvailable: remembers the activity and tells every listener on its UI thread. */
    private static void dispatchOnActivityAvailable(TypeDispatcher helper, HostActivity activity) {
        helper.secondary = new WeakReference<>(activity);
        activity.runOnUiThread(() -> {
            for (Object listener : (CopyOnWriteArrayList<?>) helper.primary) {
                ((ni.StateListener) listener).onEvent(activity);
            }
        });
    }
}
