// Stand-in for WorkManager's OperationImpl (state live data and result future) under a recovered name: a real Operation.
package shared;

import androidx.lifecycle.LiveData;
import androidx.work.Operation;

import com.google.common.util.concurrent.ListenableFuture;

public final class OperationHandle implements Operation {
    private final LiveData<State> state;
    private final ListenableFuture<State.SUCCESS> future;

    @SuppressWarnings({"rawtypes", "unchecked"})
    public OperationHandle(LiveData state, ListenableFuture future) {
        this.state = state;
        this.future = future;
    }

    @Override
    public LiveData<State> getState() {
        return state;
    }

    @Override
    public ListenableFuture<State.SUCCESS> getResult() {
        return future;
    }
}
