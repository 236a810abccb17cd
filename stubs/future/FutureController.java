// Stand-in for a library owner of futures: tracks futures it waits on and dispatches events to its listeners.
package future;

import app.ui.ViewEvent;

import com.google.common.util.concurrent.ListenableFuture;

public interface FutureController {
    void dispatch(ViewEvent event);

    void track(ListenableFuture future);
}
