// Stand-in for kotlinx.coroutines Dispatchers.IO as a coroutine context: SHARED wraps it.
package dispatch;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Dispatchers;

public final class IoContext {
    public static final IoContext SHARED = new IoContext(Dispatchers.getIO());

    public final CoroutineContext context;

    private IoContext(CoroutineContext context) {
        this.context = context;
    }
}
