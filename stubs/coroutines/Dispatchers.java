// Stand-in for kotlinx.coroutines.Dispatchers: io is Dispatchers.IO.
package coroutines;

import dispatchers.CoroutineContexts;

public final class Dispatchers {
    private Dispatchers() {}

    public static final CoroutineContexts io = new CoroutineContexts(kotlinx.coroutines.Dispatchers.getIO());
}
