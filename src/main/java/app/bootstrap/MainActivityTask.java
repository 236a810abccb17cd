/*
 * Runnable form of three MainActivity steps selected by which. Values 0 and 1 both refresh the
 * system bars, but only while orientation is locked. Any other value attaches the React surface.
 */
package app.bootstrap;

import com.welrania.app.app.MainActivity;

public final class MainActivityTask implements Runnable {
    public final int which;
    public final MainActivity activity;

    public MainActivityTask(MainActivity mainActivity, int i) {
        this.which = i;
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        switch (this.which) {
            case 0: {
                MainActivity mainActivity = this.activity;
                if (mainActivity.getOrientationLocked()) {
                    mainActivity.updateSystemBars();
                }
                break;
            }
            case 1: {
                MainActivity mainActivity = this.activity;
                if (mainActivity.getOrientationLocked()) {
                    mainActivity.updateSystemBars();
                }
                break;
            }
            default: {
                MainActivity mainActivity = this.activity;
                // EventDispatcher2 posts this case to the main handler, so it can run after the
                // activity has started finishing or been destroyed, and the attach is skipped
                // then.
                if (!mainActivity.isDestroyed() && !mainActivity.isFinishing()) {
                    mainActivity.attachReactSurface();
                    break;
                }
                break;
            }
        }
    }
}
