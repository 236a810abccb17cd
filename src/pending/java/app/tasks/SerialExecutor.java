/*
 * Runs submitted commands one after another on a delegate Executor. execute wraps each command in
 * a task that runs it and then calls drainQueue, queues that task, and starts draining only when
 * nothing is current. drainQueue hands the next task to the delegate, or sets current to null once
 * the queue is empty so that the next execute restarts the chain. mode picks the wrapper type and
 * whether the delegate is cast to WorkerExecutor.
 */
package app.tasks;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

import concurrent.ProxyChangeTask;
import jh.Intrinsics;
import threading.WorkerExecutor;

public final class SerialExecutor implements Executor {
    /**
     * This is the task last handed to the delegate. Null means idle, and idle is the only state in
     * which execute starts a drain.
     */
    public Runnable current;
    public final Executor delegate;
    public final ArrayDeque queue;
    public final int mode;
    public final Object lock = new Object();

    /**
     * Any mode other than 1 takes the default branch. A value other than 0 or 1 also reaches
     * drainQueue's WorkerExecutor cast, so such a mode needs a WorkerExecutor delegate.
     */
    public SerialExecutor(Executor executor, int mode) {
        this.mode = mode;
        switch (mode) {
            case 1:
                this.delegate = executor;
                this.queue = new ArrayDeque();
                return;
            default:
                Intrinsics.f("executor", executor);
                this.delegate = executor;
                this.queue = new ArrayDeque();
                return;
        }
    }

    /**
     * For example, execute(A) on an idle executor starts A at once. execute(B) while A runs only
     * queues B. When A's wrapper finishes, it calls this method, which starts B, and after B the
     * empty poll sets current to null.
     */
    public final void drainQueue() {
        switch (this.mode) {
            case 0:
                synchronized (this.lock) {
                    Runnable runnable = (Runnable) this.queue.poll();
                    this.current = runnable;
                    if (runnable != null) {
                        this.delegate.execute(runnable);
                    }
                }
                return;
            case 1:
                Runnable runnable2 = (Runnable) this.queue.poll();
                this.current = runnable2;
                if (runnable2 != null) {
                    this.delegate.execute(runnable2);
                    return;
                }
                return;
            default:
                synchronized (this.lock) {
                    Runnable runnable3 = (Runnable) this.queue.poll();
                    this.current = runnable3;
                    if (runnable3 != null) {
                        ((WorkerExecutor) this.delegate).execute(runnable3);
                    }
                }
                return;
        }
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (this.mode) {
            case 0:
                Intrinsics.f("command", runnable);
                synchronized (this.lock) {
                    this.queue.offer(new TaskRunnable2(0, runnable, this));
                    if (this.current == null) {
                        drainQueue();
                    }
                }
                return;
            case 1:
                synchronized (this.lock) {
                    this.queue.add(new ProxyChangeTask(15, this, runnable));
                    if (this.current == null) {
                        drainQueue();
                    }
                }
                return;
            default:
                synchronized (this.lock) {
                    this.queue.add(new TaskRunnable2(this, runnable));
                    if (this.current == null) {
                        drainQueue();
                    }
                }
                return;
        }
    }

    /**
     * This constructor fixes mode 2, so execute wraps commands in the selector-17 TaskRunnable2
     * and drainQueue casts the delegate to WorkerExecutor.
     */
    public SerialExecutor(WorkerExecutor executor) {
        this.mode = 2;
        this.delegate = executor;
        this.queue = new ArrayDeque();
    }
}
