package app.dispatch2;

import android.content.Intent;

import com.welrania.app.app.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Deferred calls: kind 9 hands a new intent to MainActivity (its super.onNewIntent runs inside, so
 * it runs at once).
 */
public final class FunctionDispatch implements Function0<Unit> {
    public final int kind;
    public final Object target;
    public final Object argument;

    public FunctionDispatch(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public Unit invoke() {
        if (this.kind == 9) {
            MainActivity.performNewIntent((MainActivity) this.target, (Intent) this.argument);
            return Unit.INSTANCE;
        }
        throw new IllegalStateException("Unknown dispatch kind " + this.kind);
    }
}
