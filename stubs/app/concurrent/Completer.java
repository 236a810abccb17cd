// Stand-in for androidx.concurrent's CallbackToFutureAdapter.Completer: wraps the real one.
package app.concurrent;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/**
 * Unlike androidx's Completer, this stub offers no setCancelled.
 */
public class Completer {
    public final CallbackToFutureAdapter.Completer real;

    public Completer(CallbackToFutureAdapter.Completer real) {
        this.real = real;
    }

    public boolean set(Object value) {
        return real.set(value);
    }

    public boolean setException(Throwable t) {
        return real.setException(t);
    }
}
