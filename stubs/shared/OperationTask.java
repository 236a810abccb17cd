// Stand-in for WorkManager's launchOperation resolver under a recovered name: runs the block on the executor, traced, and completes the state and the future.
package shared;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.work.Operation;

import java.util.concurrent.Executor;

import callbacks.Block;

public final class OperationTask implements CallbackToFutureAdapter.Resolver<Operation.State.SUCCESS> {
    private final Executor executor;
    private final Tracer tracer;
    private final String label;
    private final Block block;
    private final MutableLiveData<Object> state;

    @SuppressWarnings({"rawtypes", "unchecked"})
    public OperationTask(Executor executor, Tracer tracer, String label, Block block, MutableLiveData state) {
        this.executor = executor;
        this.tracer = tracer;
        this.label = label;
        this.block = block;
        this.state = state;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer<Operation.State.SUCCESS> completer) {
        executor.execute(() -> {
            boolean traced = tracer.isEnabled();
            if (traced) {
                tracer.beginSection(label);
            }
            try {
                block.invoke();
                state.postValue(Operation.SUCCESS);
                completer.set(Operation.SUCCESS);
            } catch (Throwable t) {
                state.postValue(new Operation.State.FAILURE(t));
                completer.setException(t);
            } finally {
                if (traced) {
                    tracer.endSection();
                }
            }
        });
        return label;
    }
}
