/*
 * Wraps one of three MainActivity lifecycle steps as a no-argument callable chosen by which: 0
 * sets the destroyed flag, 1 runs performPause, and any other value runs performResume, each
 * returning y_2.a.
 */
package app.bootstrap;

import com.welrania.app.app.MainActivity;

import ih.a;

import ug.y_2;

public final class MainActivityAction implements a {
    public final int which;
    public final MainActivity activity;

    public MainActivityAction(MainActivity mainActivity, int i) {
        this.which = i;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke() {
        MainActivity mainActivity = this.activity;
        switch (this.which) {
            case 0:
                mainActivity.getDestroyed().set(true);
                break;
            case 1:
                MainActivity.performPause(mainActivity);
                break;
            default:
                MainActivity.performResume(mainActivity);
                break;
        }
        return y_2.a;
    }
}
