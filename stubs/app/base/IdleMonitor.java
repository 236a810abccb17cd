// Stand-in for Chromium's main-thread idle handler (tells the native side the looper went idle; Chromium native host): kept installed while the native flag asks for it.
package app.base;

import android.os.MessageQueue;

public final class IdleMonitor implements MessageQueue.IdleHandler {
    public static IdleMonitor instance;

    @Override
    public boolean queueIdle() {
        // The native side is absent on the host, so there is no one to tell; the handler stays.
        return true;
    }
}
