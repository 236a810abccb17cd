// Stand-in for an R8-merged callable; kind 17 is Guava ExecutionSequencer's task wrapper: runs the queued AsyncCallable only if its executor was not cancelled first.
package app.core;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import future.ListenableCallable;
import future.SequencedExecutor;

public final class TaskCallable implements ListenableCallable {
    public final int kind;
    public final Object first;
    public final Object second;

    public TaskCallable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public ListenableFuture call() {
        switch (kind) {
            case 17:
                if (!((SequencedExecutor) first).trySetStarted()) {
                    return Futures.immediateCancelledFuture();
                }
                return ((ListenableCallable) second).call();
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }

    @Override
    public String toString() {
        return kind == 17 ? second.toString() : super.toString();
    }
}
