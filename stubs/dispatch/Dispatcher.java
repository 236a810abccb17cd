// Stand-in for a readable-named kotlinx.coroutines CoroutineDispatcher: wraps the real dispatcher.
package dispatch;

import kotlinx.coroutines.CoroutineDispatcher;

public final class Dispatcher {
    public final CoroutineDispatcher dispatcher;

    public Dispatcher(CoroutineDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
}
