// Stand-in for a library thread factory that gives every thread it makes the same daemon flag.
package threads;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class DaemonFlagThreadFactory implements ThreadFactory {
    private final ThreadFactory delegate = Executors.defaultThreadFactory();
    private final boolean daemon;

    public DaemonFlagThreadFactory(boolean daemon) {
        this.daemon = daemon;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = delegate.newThread(runnable);
        thread.setDaemon(daemon);
        return thread;
    }
}
