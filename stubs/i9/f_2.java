// Stand-in for an obfuscated copy of Bolts' continuation runnable: kind 0 runs the continuation for the task and completes the source with its outcome.
package i9;

import java.util.concurrent.CancellationException;

public final class f_2 implements Runnable {
    public final a continuation;
    public final Task task;
    public final a1.p_2 completionSource;
    public final int kind;

    public f_2(a continuation, Task task, a1.p_2 completionSource, int kind) {
        this.continuation = continuation;
        this.task = task;
        this.completionSource = completionSource;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            completionSource.setResult(continuation.then(task));
        } catch (CancellationException e) {
            completionSource.setCancelled();
        } catch (Exception e) {
            completionSource.B(e);
        }
    }
}
