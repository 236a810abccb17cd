// Stand-in for kotlinx.coroutines Dispatchers.IO held for a cache scope: dispatcher is the real IO dispatcher.
package dispatchers;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DispatcherHolder {
    private DispatcherHolder() {}

    public static final CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getIO();
}
