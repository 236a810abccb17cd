// Stand-in for kotlinx.coroutines Dispatchers: defaultDispatcher is the IO dispatcher the shared context uses.
package coroutines;

import dispatch.Dispatcher;
import kotlinx.coroutines.Dispatchers;

public final class DispatcherRegistry {
    private DispatcherRegistry() {}

    public static final Dispatcher defaultDispatcher = new Dispatcher(Dispatchers.getIO());
}
