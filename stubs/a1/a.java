// Stand-in for an obfuscated copy of emoji2's ConcurrencyHelpers thread factory: named threads at background priority.
package a1;

import android.os.Process;

import java.util.concurrent.ThreadFactory;

public final class a implements ThreadFactory {
    public final String name;
    public final int kind;

    public a(String name, int kind) {
        this.name = name;
        this.kind = kind;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(() -> {
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
            runnable.run();
        }, name);
        thread.setPriority(Thread.MIN_PRIORITY);
        return thread;
    }
}
