/*
 * Runs one start-up step on the calling thread, picked by the kind fixed at construction. The
 * steps are: loading emoji support inside a trace section, adding or removing an idle handler on
 * this thread's message queue, registering an application-status callback, nothing for kind 3, and
 * for any other kind the Cronet init-thread setup traced in nested sections. The object keeps no
 * state besides kind, so the same instance can be run again.
 */
package app.recorder;

import android.os.Looper;
import android.os.Trace;

import app.base.IdleMonitor;
import app.base.ListenerList;
import app.context.ContextHolder;
import app.network.NetworkTask;
import app.status.StatusCallback;
import app.trace.TraceSupport;
import app.tracing.TraceScope;

import internal.J.N;

import org.chromium.base.ApplicationStatus;
import org.chromium.net.NetworkChangeNotifier;
import org.chromium.net.impl.CronetLibraryLoader;
import org.chromium.net.impl.CronetPccAuditLogger;
import org.chromium.net.impl.i0_2;

public final class InitRunnable implements Runnable {
    /**
     * Values 0 to 3 pick their own cases; every other value, negatives included, runs the Cronet
     * setup.
     */
    public final int kind;

    public InitRunnable(int kind) {
        this.kind = kind;
    }

    private final void noOp() {}

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                try {
                    int traceLevel = TraceSupport.level;
                    Trace.beginSection("EmojiCompat.EmojiCompatInitializer.run");
                    // When EmojiSupport.instance is null, loading is skipped, but the finally
                    // still closes the section.
                    if (EmojiSupport.instance != null) {
                        EmojiSupport.get().load();
                    }
                } finally {
                    Trace.endSection();
                }
                return;
            case 1: {
                boolean enabled = N.MnfJQqTB();
                IdleMonitor current = IdleMonitor.instance;
                // Only two transitions act: install when no monitor exists and the flag is on, and
                // remove when one exists and the flag is off. A repeat run with the same flag
                // therefore adds no second handler.
                if (current == null && enabled) {
                    IdleMonitor.instance = new IdleMonitor();
                    // Looper.myQueue() is the calling thread's queue, so this must run on a thread
                    // with a Looper. Removal has to run on that same thread to reach the queue the
                    // handler was added to.
                    Looper.myQueue().addIdleHandler(IdleMonitor.instance);
                } else if (current != null && !enabled) {
                    Looper.myQueue().removeIdleHandler(IdleMonitor.instance);
                    IdleMonitor.instance = null;
                }
                return;
            }
            case 2:
                // A second run finds ApplicationStatus.b set and registers nothing.
                // ApplicationStatus.c is created only when null, so entries already in it are
                // kept.
                if (ApplicationStatus.b == null) {
                    StatusCallback callback = ApplicationStatus.b = new StatusCallback(15);
                    if (ApplicationStatus.c == null) {
                        ApplicationStatus.c = new ListenerList();
                    }
                    ApplicationStatus.c.add(callback);
                }
                return;
            case 3:
                return;
            default: {
                Object loaderLock = CronetLibraryLoader.a;
                // Every TraceScope.begin is closed by Trace.endSection, also when the traced part throws.
                TraceScope.begin("CronetLibraryLoader#initializeOnInitThread");
                try {
                    org.chromium.net.impl.o_2.b(ContextHolder.context, i0_2.o);
                    CronetLibraryLoader.h.open();
                    NetworkChangeNotifier.init();
                    NetworkTask networkTask = new NetworkTask(7, false);
                    NetworkChangeNotifier.f.d(true, networkTask);
                    CronetPccAuditLogger.a();
                    // Computed before the wait and used only once the block below returns.
                    int initArgument = org.chromium.net.impl.u_2.a();
                    TraceScope.begin("CronetLibraryLoader#initializeOnInitThread waiting on library load");
                    try {
                        // Blocks here; the init call below runs only after block() returns
                        // normally.
                        CronetLibraryLoader.g.block();
                    } catch (Throwable e) {
                        try {
                            // Ends only the inner section and rethrows, so the outer catch ends
                            // the outer one; a throw from block() thus closes both sections in
                            // stack order. An error from endSection is kept as suppressed, so e
                            // still propagates.
                            Trace.endSection();
                        } catch (Throwable suppressed) {
                            e.addSuppressed(suppressed);
                        }
                        throw e;
                    }
                    Trace.endSection();
                    TraceScope.begin("CronetLibraryLoader#ensureInitialized calling cronetInitOnInitThread");
                    try {
                        N.MROCxiBo(initArgument);
                    } catch (Throwable e) {
                        try {
                            Trace.endSection();
                        } catch (Throwable suppressed) {
                            e.addSuppressed(suppressed);
                        }
                        throw e;
                    }
                    Trace.endSection();
                } catch (Throwable e) {
                    try {
                        Trace.endSection();
                    } catch (Throwable suppressed) {
                        e.addSuppressed(suppressed);
                    }
                    throw e;
                }
                Trace.endSection();
                return;
            }
        }
    }
}
