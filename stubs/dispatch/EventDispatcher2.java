// Stand-in for Cronet's JavaCronetEngine thread factory: each thread runs its task as kind 14 of the merged runnable (named JavaCronetEngine, default priority).
package dispatch;

import java.util.concurrent.ThreadFactory;

public class EventDispatcher2 implements ThreadFactory {
    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(new app.task.DispatchRunnable(this, runnable));
    }
}
