package listeners;

import app.bootstrap.MainActivityTask;

import com.facebook.react.ReactInstanceEventListener;
import com.facebook.react.bridge.ReactContext;
import com.welrania.app.app.MainActivity;

/**
 * MainActivity's listener on the React host (kind 1): when a new React context is up after the
 * host was torn down (MainActivityAction kind 0 set the flag), the activity attaches a fresh surface.
 */
public final class InstanceEventListener implements ReactInstanceEventListener {
    public final int kind;
    public final Object owner;

    public InstanceEventListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onReactContextInitialized(ReactContext context) {
        if (this.kind != 1) {
            throw new IllegalStateException("Unknown listener kind " + this.kind);
        }
        MainActivity activity = (MainActivity) this.owner;
        // Only the first context after the flag was set posts the attach.
        if (activity.getDestroyed().getAndSet(false)) {
            activity.getMainHandler().post(new MainActivityTask(activity, 2));
        }
    }
}
