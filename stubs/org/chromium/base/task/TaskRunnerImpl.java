// Stand-in for Chromium base's org.chromium.base.task.TaskRunnerImpl: without native code every task runs on the pre-native path.
package org.chromium.base.task;

import java.lang.ref.ReferenceQueue;
import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.chromium.base.TraceEvent;

public class TaskRunnerImpl {
    /** Queue that collected task runners are enqueued on. */
    public static final ReferenceQueue<Object> t = new ReferenceQueue<>();
    private static final Executor PRE_NATIVE_EXECUTOR = Executors.newCachedThreadPool();

    public final int traits;
    public final int taskRunnerType;
    /** Trace event name of a pre-native task. */
    public final String l;
    /** Guards r. */
    public final Object p = new Object();
    /** Tasks posted before native is loaded; native never is here. */
    public ArrayDeque<Runnable> r = new ArrayDeque<>();
    /** Pointer to the native task runner; 0 without native code. */
    public long n;
    /** Runs one queued pre-native task. */
    public final Runnable o = this::runPreNativeTask;
    /** The other build's names for the same members: y = l, F = p, H = r. */
    public final String y;
    public final Object F = p;
    public final ArrayDeque<Runnable> H = r;

    public TaskRunnerImpl(int traits, int taskRunnerType, String traceCategory) {
        this.traits = traits;
        this.taskRunnerType = taskRunnerType;
        this.l = traceCategory + ".PreNativeTask.run";
        this.y = this.l;
    }

    public void postTask(Runnable task) {
        synchronized (p) {
            r.add(task);
        }
        c();
    }

    /** schedulePreNativeTask */
    public void c() {
        PRE_NATIVE_EXECUTOR.execute(o);
    }

    private void runPreNativeTask() {
        try (TraceEvent event = TraceEvent.a(l)) {
            Runnable task;
            synchronized (p) {
                if (r == null) {
                    return;
                }
                task = r.poll();
            }
            if (task != null) {
                task.run();
            }
        }
    }
}
