package app.host;

import com.welrania.app.app.MainActivity;

/**
 * Tasks posted on MainActivity's decor view: kinds 0 and 1 (after a configuration change, on window
 * focus) apply the bars again while the player holds the screen; any other kind attaches a fresh
 * React surface unless the activity is going away.
 */
public final class DecorViewTask implements Runnable {
    public final MainActivity activity;
    public final int kind;

    public DecorViewTask(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        MainActivity activity = this.activity;
        switch (this.kind) {
            case 0:
            case 1:
                if (activity.getOrientationLocked()) {
                    activity.updateSystemBars();
                }
                break;
            default:
                // A posted task can run after teardown has begun.
                if (!activity.isDestroyed() && !activity.isFinishing()) {
                    activity.attachReactSurface();
                }
                break;
        }
    }
}
