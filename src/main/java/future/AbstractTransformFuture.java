/*
 * A future whose value comes from applying a stored function to another future's result. run reads
 * the input with Futures.getDone, maps a failed or cancelled input onto this future, and otherwise
 * calls the abstract transform and then setResult. Both references are cleared as the work
 * finishes, and afterDone sends this future's cancellation back to the input with the same
 * interrupt choice.
 */
package future;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public abstract class AbstractTransformFuture extends Emitter implements Runnable {

    public static final int ZERO = 0;
    public ListenableFuture inputFuture;
    public Object function;

    public AbstractTransformFuture(ListenableFuture future, Object function) {
        future.getClass();
        this.inputFuture = future;
        function.getClass();
        this.function = function;
    }

    @Override
    public final void afterDone() {
        Future future = this.inputFuture;
        if (future != null & (this.value instanceof Cancellation)) {
            future.cancel(shouldInterrupt());
        }
        this.inputFuture = null;
        this.function = null;
    }

    @Override
    public final String pendingToString() {
        String str = "";
        ListenableFuture future = this.inputFuture;
        Object obj = this.function;
        String pendingToString = super.pendingToString();
        if (future != null) {
            str = "inputFuture=[" + future + "], ";
        }
        if (obj != null) {
            return str + "function=[" + obj + "]";
        }
        if (pendingToString != null) {
            return ConstantsMap.concat(str, pendingToString);
        }
        return null;
    }

    @Override
    public final void run() {
        Object result;
        ExecutionException executionException;
        ListenableFuture future = this.inputFuture;
        Object obj = this.function;
        // Nothing happens if this future is already cancelled or run has already taken the input.
        // Clearing inputFuture first makes any second run a no-op.
        if (!((this.value instanceof Cancellation) | (future == null)) && obj != null) {
            this.inputFuture = null;
            if (future.isCancelled()) {
                cancelFuture(future);
                return;
            }
            try {
                if (0 != 0) {
                    throw executionException;
                }
                result = Futures.getDone(future);
            } catch (CancellationException unused) {
                cancel(false);
                return;
            } catch (ExecutionException e) {
                setException(e.getCause());
                return;
            } catch (Exception e) {
                setException(e);
                return;
            } catch (Error e) {
                setException(e);
                return;
            }
            Object transform;
            try {
                transform = transform(obj, result);
            } catch (Throwable e) {
                try {
                    // The interrupt flag is restored before the failure is recorded, and the
                    // finally block drops the function even if setException throws.
                    if (e instanceof InterruptedException) {
                        Thread.currentThread().interrupt();
                    }
                    setException(e);
                } finally {
                    this.function = null;
                }
                return;
            }
            this.function = null;
            setResult(transform);
        }
    }

    public abstract void setResult(Object obj);

    public abstract Object transform(Object function, Object input);
}
