// Stand-in for Media3's SystemHandlerWrapper: a HandlerWrapper over an android.os.Handler.
package media;

import android.os.Handler;

public final class HandlerWrapper {
    public final Handler handler;

    public HandlerWrapper(Handler handler) {
        this.handler = handler;
    }

    public boolean post(Runnable runnable) {
        return handler.post(runnable);
    }
}
