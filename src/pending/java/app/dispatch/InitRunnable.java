/*
 * Performs one initialization step chosen by type: loading the emoji registry, bringing up the
 * Cronet library, toggling an idle handler on the calling thread's looper queue, or registering an
 * application status listener once. Type 2 does nothing, and every value outside 0 to 3 runs the
 * status-listener step. Each traced step pairs every begun trace section with an endSection on
 * both normal and exceptional exits, so sections stay balanced when a step fails.
 */
package app.dispatch;

import android.os.Looper;
import android.os.Trace;

import app.context.AppContext;
import app.netstate.NetworkObserver;
import app.status.StatusListener;
import app.trace.Tracing;
import app.tracing.TraceSection;
import app.util.IdleTask;
import app.util.ListenerList;

import internal.J.N;

import org.chromium.base.ApplicationStatus;
import org.chromium.net.NetworkChangeNotifier;
import org.chromium.net.impl.CronetLibraryLoader;
import org.chromium.net.impl.CronetPccAuditLogger;

/** Runs one of several initialization steps, selected by {@link #type}. */
public final class InitRunnable implements Runnable {
    /**
     * Fixed at construction, this value picks the branch taken in run.
     */
    public final int type;

    private final void doNothing() {
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                try {
                    int traceLevel = Tracing.level;
                    Trace.beginSection("EmojiCompat.EmojiCompatInitializer.run");
                    // Loading happens only when a registry instance already exists. Otherwise the
                    // step opens and closes its trace section and does nothing else.
                    if (EmojiRegistry.instance != null) {
                        EmojiRegistry.get().load();
                        return;
                    }
                    return;
                } finally {
                    Trace.endSection();
                }
            case 1:
                Object loadLock = CronetLibraryLoader.a_2;
                // An outer trace section wraps two inner ones that are opened one after the other.
                // Each inner catch ends its own section and rethrows, and the outer catch then
                // ends the outer section, so both levels are closed after any failure. A failing
                // endSection is added as suppressed, so the original throwable is the one that
                // surfaces.
                TraceSection.begin("CronetLibraryLoader#initializeOnInitThread");
                try {
                    org.chromium.net.impl.m.a(AppContext.context, org.chromium.net.impl.f0_2.o);
                    CronetLibraryLoader.h.open();
                    NetworkChangeNotifier.init();
                    NetworkObserver networkObserver = new NetworkObserver(1);
                    NetworkChangeNotifier.f.d(true, networkObserver);
                    CronetPccAuditLogger.a();
                    int initArg = org.chromium.net.impl.s_2.a();
                    TraceSection.begin("CronetLibraryLoader#initializeOnInitThread waiting on library load");
                    try {
                        // Blocks the thread here, after the network listener is registered, so the
                        // native call below runs only once this wait returns.
                        CronetLibraryLoader.g.block();
                    } catch (Throwable th) {
                        try {
                            Trace.endSection();
                        } catch (Throwable th2) {
                            th.addSuppressed(th2);
                        }
                        throw th;
                    }
                    Trace.endSection();
                    TraceSection.begin("CronetLibraryLoader#ensureInitialized calling cronetInitOnInitThread");
                    try {
                        N.MROCxiBo(initArg);
                    } catch (Throwable th) {
                        try {
                            Trace.endSection();
                        } catch (Throwable th2) {
                            th.addSuppressed(th2);
                        }
                        throw th;
                    }
                    Trace.endSection();
                } catch (Throwable th) {
                    try {
                        Trace.endSection();
                    } catch (Throwable th2) {
                        th.addSuppressed(th2);
                    }
                    throw th;
                }
                Trace.endSection();
                return;
            case 2:
                return;
            case 3:
                // Four cases apply. Enabled with no handler installs one; disabled with a handler
                // removes it and clears the instance; the other two combinations change nothing,
                // so repeated runs are idempotent.
                boolean enabled = N.MnfJQqTB();
                IdleTask current = IdleTask.instance;
                if (current == null && enabled) {
                    IdleTask.instance = new IdleTask();
                    Looper.myQueue().addIdleHandler(IdleTask.instance);
                    return;
                } else if (current == null || enabled) {
                    return;
                } else {
                    Looper.myQueue().removeIdleHandler(IdleTask.instance);
                    IdleTask.instance = null;
                    return;
                }
            default:
                // Registers the listener only when none is set yet. The listener list is created
                // lazily if it is still null, before the listener is added to it.
                if (ApplicationStatus.b == null) {
                    StatusListener statusListener = new StatusListener();
                    ApplicationStatus.b = statusListener;
                    if (ApplicationStatus.c == null) {
                        ApplicationStatus.c = new ListenerList();
                    }
                    ApplicationStatus.c.a(statusListener);
                    return;
                }
                return;
        }
    }

    public InitRunnable(int i) {
        this.type = i;
    }
}
