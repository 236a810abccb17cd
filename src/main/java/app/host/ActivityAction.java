package app.host;

import com.welrania.app.app.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Actions of MainActivity: kind 0 runs before the React host is destroyed and marks the activity's
 * surface for a fresh attach once a new context is up; kind 1 pauses and kind 2 resumes the host
 * (each calls the activity's super method, so it runs at once).
 */
public final class ActivityAction implements Function0<Unit> {
    public final MainActivity activity;
    public final int kind;

    public ActivityAction(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        switch (this.kind) {
            case 0:
                this.activity.getDestroyed().set(true);
                break;
            case 1:
                MainActivity.performPause(this.activity);
                break;
            default:
                MainActivity.performResume(this.activity);
                break;
        }
        return Unit.INSTANCE;
    }
}
