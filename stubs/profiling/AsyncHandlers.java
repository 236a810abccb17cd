// Stand-in for androidx.profileinstaller's Handler28Impl.createAsync: an asynchronous handler on a looper.
package profiling;

import android.os.Handler;
import android.os.Looper;

public final class AsyncHandlers {
    private AsyncHandlers() {
    }

    public static Handler create(Looper looper) {
        return Handler.createAsync(looper);
    }
}
