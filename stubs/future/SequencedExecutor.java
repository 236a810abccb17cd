// Stand-in for an obfuscated copy of Guava ExecutionSequencer's TaskNonReentrantExecutor: runs one queued task on delegate unless it was cancelled first.
package future;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public final class SequencedExecutor extends AtomicReference<RunState> implements Executor, Runnable {
    /** Where the task runs; cleared once the task ran or was cancelled. */
    public Executor delegate;
    /** The sequencer the task was queued on; cleared with delegate. */
    public Object sequencer;
    private Runnable task;

    public SequencedExecutor(RunState initial) {
        super(initial);
    }

    @Override
    public void execute(Runnable task) {
        if (get() == RunState.CANCELLED) {
            delegate = null;
            sequencer = null;
            return;
        }
        this.task = task;
        Executor executor = delegate;
        delegate = null;
        sequencer = null;
        executor.execute(this);
    }

    @Override
    public void run() {
        Runnable localTask = task;
        task = null;
        if (localTask != null) {
            localTask.run();
        }
    }

    public boolean trySetStarted() {
        return compareAndSet(RunState.NOT_RUN, RunState.STARTED);
    }

    public boolean trySetCancelled() {
        return compareAndSet(RunState.NOT_RUN, RunState.CANCELLED);
    }
}
