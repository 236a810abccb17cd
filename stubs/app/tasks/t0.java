// Stand-in for an obfuscated grab-bag of Bolts runnables: kind 13 calls a Callable and completes a task source with its outcome.
package app.tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;

public final class t0 implements Runnable {
    public final int kind;
    public final Object a;
    public final Object b;

    public t0(int kind, Object a, Object b) {
        this.kind = kind;
        this.a = a;
        this.b = b;
    }

    @Override
    public void run() {
        switch (kind) {
            case 13: {
                Callable callable = (Callable) a;
                a1.p_2 completionSource = (a1.p_2) b;
                // Unlike Bolts' Task.call, no cancellation token is checked before the callable
                // runs.
                try {
                    completionSource.setResult(callable.call());
                } catch (CancellationException e) {
                    completionSource.setCancelled();
                } catch (Exception e) {
                    completionSource.B(e);
                }
                return;
            }
            default:
                throw new IllegalStateException("No runnable body for kind " + kind);
        }
    }
}
