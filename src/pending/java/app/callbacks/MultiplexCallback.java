/*
 * A single callback class that implements many one-method interfaces and keeps its inputs in the
 * fields first and second. Each interface method casts those two fields to the types it needs and
 * acts on them, so an instance is only useful for the method its arguments were built for. Methods
 * that serve several cases switch on kind; the others ignore it. The constructor's arguments must
 * match the casts of the branch that will run, or a ClassCastException follows at call time.
 */
package app.callbacks;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.MenuItem;

import b2.l;

import com.facebook.react.devsupport.InspectorFlags;
import com.facebook.react.devsupport.inspector.FrameTimingsObserver;
import com.facebook.react.devsupport.inspector.TracingState;
import com.facebook.react.devsupport.inspector.TracingStateListener;
import com.facebook.react.runtime.ReactHostImpl;
import com.facebook.react.runtime.ReactHostInspectorTarget;

import d2.d0_2;
import d2.j0_2;
import d2.r_2;
import d2.z_2;

import dj.f0_2;

import app.media.h0_2;

import h3.h;

import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import k2.n_2;
import k2.q_2;

import m1.g1_2;
import m1.h1_2;
import m1.i0_2;
import m1.i1;
import m1.j1_2;
import m1.l0_2;
import m1.m1_2;
import m1.n1_2;
import m1.s0_2;
import m1.u0_2;
import m1.w0_2;
import m1.y0_2;

import p1.e0;
import p1.f_2;
import p1.j_2;
import p1.o_2;
import p1.p_2;

import p4.k_2;

import q.l3_2;

import s1.g_2;

import tb.k0_2;
import tb.z0_2;

import u3.a1_2;
import u3.b2_2;
import u3.c0_2;
import u3.c4_2;
import u3.d4_2;
import u3.e1_2;
import u3.f3_2;
import u3.g4_2;
import u3.l2_2;
import u3.m;
import u3.o1_2;
import u3.p1_2;
import u3.p3_2;
import u3.q3_2;
import u3.r3_2;
import u3.t3;
import u3.u2_2;
import u3.v2_2;
import u3.v3_2;
import u3.w_2;
import u3.x3_2;

import ug.y_2;

import w.i_2;

import x1.e_2;

import xb.x_2;

public final class MultiplexCallback
        implements k_2,
                   q_2,
                   j_2,
                   g_2,
                   TracingStateListener,
                   a1_2,
                   o_2,
                   o1_2,
                   u2_2,
                   q3_2,
                   p_2,
                   w.k_2,
                   l3_2
 {
    /**
     * Picks the branch in c, i, accept, d and k. The branches handled here are 2, 5–9, 11, 12, 15,
     * 16, 18 and 23; any other value falls to each method's default branch.
     */
    public final int kind;
    /**
     * Stays untyped here and is cast anew on every call, so one instance can back any of the
     * implemented interfaces.
     */
    public final Object first;
    public final Object second;

    /**
     * The caller must pair index with objects whose types match the casts in that kind's branch;
     * nothing is checked until a method runs.
     */
    public MultiplexCallback(int index, Object first, Object second) {
        this.kind = index;
        this.first = first;
        this.second = second;
    }

    /**
     * Fixes kind at 23 for use by f, which never reads kind. The cast to jh.j_2 happens here, so a
     * block of another type fails at construction rather than when f runs.
     */
    public MultiplexCallback(Executor executor, ih.a block) {
        this.kind = 23;
        this.first = executor;
        this.second = (jh.j_2) block;
    }

    @Override
    public n_2[] a() {
        r_2 source = (r_2) this.first;
        m1.q_2 format = (m1.q_2) this.second;
        return new n_2[]{source.c.i(format) ? new h(source.c.h(format)) : new d2.q_2(format)};
    }

    @Override
    public void c(m playback, int playbackType) throws RemoteException {
        // Every branch sends controllerImpl.c and playbackType along with a value taken from
        // second. Any kind other than 5–8 lands in the default branch, which treats second as an
        // i0_2.
        switch (this.kind) {
            case 5:
                {
                    e1_2 controllerImpl = (e1_2) this.first;
                    l0_2 value = (l0_2) this.second;
                    playback.v(controllerImpl.c, playbackType, value.c());
                    return;
                }
            case 6:
                {
                    e1_2 controllerImpl = (e1_2) this.first;
                    c4_2 command = (c4_2) this.second;
                    // Case 6 sends no extra arguments, so an empty bundle travels with the
                    // command.
                    Bundle bundle = Bundle.EMPTY;
                    playback.t0(controllerImpl.c, playbackType, command.b(), bundle);
                    return;
                }
            case 7:
                {
                    e1_2 controllerImpl = (e1_2) this.first;
                    n1_2 parameters = (n1_2) this.second;
                    playback.i0(controllerImpl.c, playbackType, parameters.c());
                    return;
                }
            case 8:
                {
                    e1_2 controllerImpl = (e1_2) this.first;
                    s0_2 values = (s0_2) this.second;
                    p1_2 callback = controllerImpl.c;
                    // Case 8 serializes the two floats by hand under the keys s0_2.e and s0_2.f,
                    // with values.a under the first and values.b under the second.
                    Bundle bundle = new Bundle();
                    bundle.putFloat(s0_2.e, values.a);
                    bundle.putFloat(s0_2.f, values.b);
                    playback.g0(callback, playbackType, bundle);
                    return;
                }
            default:
                {
                    e1_2 controllerImpl = (e1_2) this.first;
                    i0_2 item = (i0_2) this.second;
                    // The item is serialized with d(true), and true is passed again as the final
                    // argument.
                    playback.R(controllerImpl.c, playbackType, item.d(true), true);
                    return;
                }
        }
    }

    @Override
    public void b(Object obj, m1.o_2 o_2) {
        e_2 collector = (e_2) this.first;
        y0_2 player = (y0_2) this.second;
        x1.b_2 listener = (x1.b_2) obj;
        v6.a events = new v6.a(o_2, collector.o);
        ((x1.h) listener).k(player, events);
    }

    /**
     * Fixes kind at 6, so c runs its command branch: first is the controller and second is the
     * command.
     */
    public MultiplexCallback(e1_2 controllerImpl, c4_2 command) {
        this.kind = 6;
        Bundle bundle = Bundle.EMPTY;
        this.first = controllerImpl;
        this.second = command;
    }

    @Override
    public Object i(l2_2 s, b2_2 b2_2, int seq) {
        // Kinds 18 and the default share one path and differ only in the request type and in the
        // tag, 4 or 5, passed to f2.e_2. Kind 16 delegates straight to s.n.
        switch (this.kind) {
            case 16:
                return s.n(b2_2, (c4_2) this.first, (Bundle) this.second);
            case 18:
                {
                    q3_2 task = (q3_2) this.first;
                    f3_2 request = (f3_2) this.second;
                    // When s.j() is true, the task never runs and a ready result built from
                    // g4_2(-100) is returned. Otherwise the task's result is chained through e0.U
                    // with a continuation that carries the session, controller and request.
                    return s.j() ? t4.a.B(new g4_2(-100)) : e0.U((x_2) task.i(s, b2_2, seq), new f2.e_2(s, b2_2, request, 4));
                }
            default:
                {
                    q3_2 task = (q3_2) this.first;
                    p3_2 request = (p3_2) this.second;
                    return s.j() ? t4.a.B(new g4_2(-100)) : e0.U((x_2) task.i(s, b2_2, seq), new f2.e_2(s, b2_2, request, 5));
                }
        }
    }

    @Override
    public Object f(w.j_2 j_2) {
        Executor executor = (Executor) this.first;
        jh.j_2 block = (jh.j_2) this.second;
        AtomicBoolean cancelled = new AtomicBoolean(false);
        z4.n_2 cancelListener = new z4.n_2(cancelled, 1);
        i_2 cancellationFuture = j_2.c;
        // With no cancellation future, no listener is registered and the flag stays false for the
        // whole run.
        if (cancellationFuture != null) {
            cancellationFuture.a(cancelListener, z4.k_2.INSTANCE);
        }
        // The flag is registered before the task is queued, so a cancellation that arrives before
        // the task starts is already seen.
        executor.execute(new a1.n_2(cancelled, j_2, (ih.a) block));
        return y_2.a;
    }

    @Override
    public void accept(Object obj) {
        switch (this.kind) {
            case 2:
                {
                    c0.d_2 dispatcher = (c0.d_2) this.first;
                    z_2 loadData = (z_2) this.second;
                    ((j0_2) obj).b(dispatcher.l_2, (d0_2) dispatcher.m, loadData);
                    return;
                }
            case 15:
                {
                    r3_2 session = (r3_2) this.first;
                    n1_2 parameters = (n1_2) this.second;
                    x3_2 player = (x3_2) obj;
                    // With no overrides, the passed parameters reach the player unchanged and no
                    // builder is created.
                    k0_2 overrides = parameters.D;
                    if (!overrides.isEmpty()) {
                        m1_2 builder = parameters.a().c();
                        Iterator iterator = overrides.e_4().o_4();
                        while (iterator.hasNext()) {
                            j1_2 override = (j1_2) iterator.next();
                            i1 group = override.a;
                            // Replace the group with the session's own group of the same id and size
                            i1 sessionGroup = (i1) session.h.r.get(group.b);
                            // A match needs both a group in session.h.r under key group.b and
                            // equal a fields. Otherwise the override is re-added as it was, so the
                            // rebuilt set keeps one entry per original override.
                            if (sessionGroup != null && override.a.a == sessionGroup.a) {
                                builder.a(new j1_2(sessionGroup, override.b));
                                continue;
                            }
                            builder.a(override);
                        }
                        parameters = builder.b();
                    }
                    player.T0(parameters);
                    return;
                }
            default:
                {
                    r3_2 session = (r3_2) this.first;
                    b2_2 controllerInfo = (b2_2) this.second;
                    // Nothing happens when get() yields null or the session reports j() as true.
                    l2_2 sessionImpl = (l2_2) session.e.get();
                    if (sessionImpl != null && !sessionImpl.j()) {
                        sessionImpl.g(controllerInfo, false);
                    }
                    return;
                }
        }
    }

    @Override
    public void d(Object obj) {
        switch (this.kind) {
            case 9:
                {
                    // Case 9 passes the item captured at construction.
                    i0_2 item = (i0_2) this.first;
                    Integer reason = (Integer) this.second;
                    ((w0_2) obj).H(reason, item);
                    return;
                }
            case 11:
                {
                    l holder = (l) this.first;
                    Integer reason = (Integer) this.second;
                    w0_2 listener = (w0_2) obj;
                    // Case 11 reads the item from holder when the event fires, not when the
                    // callback was built, so listeners see the current value.
                    i0_2 item = ((v3_2) holder.l_2).s();
                    listener.H(reason, item);
                    return;
                }
            default:
                {
                    x1.a eventTime = (x1.a) this.first;
                    z_2 loadData = (z_2) this.second;
                    x1.h hVar = (x1.h) ((x1.b_2) obj);
                    // The getClass() calls act only as null checks: they throw
                    // NullPointerException when the receiver is null.
                    hVar.getClass();
                    d0_2 d0_2 = eventTime.d;
                    // Without eventTime.d, the load is not recorded at all.
                    if (d0_2 != null) {
                        m1.q_2 item = loadData.b;
                        item.getClass();
                        x1.g_2 sessionManager = hVar.c;
                        h1_2 timeline = eventTime.b;
                        d0_2.getClass();
                        String viewURL = sessionManager.c(timeline, d0_2);
                        i5.c_2 pending = new i5.c_2(23, item, viewURL);
                        int i2 = loadData.a;
                        // The pending record goes to one of three slots by loadData.a: 0 or 2
                        // write p, 1 writes q, 3 writes r. For example, a=2 overwrites p, while
                        // a=5 matches no slot and the record is dropped.
                        if (i2 == 0 || i2 == 2) {
                            hVar.p = pending;
                        } else if (i2 == 1) {
                            hVar.q = pending;
                        } else if (i2 == 3) {
                            hVar.r = pending;
                        }
                    }
                    return;
                }
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        Map itemActions = (Map) this.first;
        ig.l0_2 listener = (ig.l0_2) this.second;
        // The item id is boxed to Integer for the lookup, so the map's keys must be Integer ids.
        // Ids with no entry are ignored.
        String action = (String) itemActions.get(menuItem.getItemId());
        if (action != null) {
            listener.j(action, menuItem);
        }
        // Reports the click as handled even when no action was found.
        return true;
    }

    @Override
    public void onStateChanged(TracingState tracingState, boolean z) {
        ReactHostImpl host = (ReactHostImpl) this.first;
        ReactHostInspectorTarget target = (ReactHostInspectorTarget) this.second;
        switch (tracingState) {
            // Both enabled modes share the same setup. When the frame-recording flag is off,
            // nothing starts and host.u is left as it was.
            case ENABLED_IN_BACKGROUND_MODE:
            case ENABLED_IN_CDP_MODE:
                if (InspectorFlags.getFrameRecordingEnabled()) {
                    FrameTimingsObserver observer = new FrameTimingsObserver(z, new a4.b_2(8, target));
                    Activity activity = host.b();
                    // With no current activity the observer gets a null window.
                    observer.setCurrentWindow(activity != null ? activity.getWindow() : null);
                    observer.start();
                    host.u = observer;
                }
                return;
            case DISABLED:
                {
                    // The observer is stopped only if one was stored, and host.u is cleared in
                    // either case.
                    FrameTimingsObserver observer = host.u;
                    if (observer != null) {
                        observer.stop();
                    }
                    host.u = null;
                    return;
                }
            default:
                // Any tracing state not listed above throws.
                throw new f0_2(0);
        }
    }

    @Override
    public s1.h j() {
        g_2 upstreamFactory = (g_2) this.first;
        h0_2 listener = (h0_2) this.second;
        s1.h dataSource = upstreamFactory.j();
        return new ec.e0(dataSource, listener);
    }

    @Override
    public void k(e1_2 controllerImpl) {
        switch (this.kind) {
            case 12:
                controllerImpl.l1((v3_2) this.first, (t3) this.second);
                return;
            default:
                {
                    d4_2 sessionCommands = (d4_2) this.first;
                    u0_2 playerCommands = (u0_2) this.second;
                    w_2 controller = controllerImpl.a_2;
                    // Nothing changes unless controllerImpl.h() is true and at least one of the
                    // two command sets differs from the stored copy.
                    if (controllerImpl.h()) {
                        boolean samePlayerCommands = Objects.equals(controllerImpl.w, playerCommands);
                        boolean sameSessionCommands = Objects.equals(controllerImpl.v, sessionCommands);
                        if (!samePlayerCommands || !sameSessionCommands) {
                            controllerImpl.v = sessionCommands;
                            boolean commandsChanged;
                            // The available commands y are recomputed only when player commands
                            // change. Then y is derived from the new commands and x, and
                            // commandsChanged compares the result with the old y.
                            if (!samePlayerCommands) {
                                controllerImpl.w = playerCommands;
                                u0_2 previousCommands = controllerImpl.y;
                                controllerImpl.y = e1_2.B(playerCommands, controllerImpl.x);
                                commandsChanged = !controllerImpl.y.equals(previousCommands);
                            } else {
                                commandsChanged = false;
                            }
                            boolean buttonsChanged;
                            boolean buttonPreferencesChanged;
                            // Buttons are recomputed when session commands changed or y changed.
                            // For example, new session commands with the same player commands
                            // leave commandsChanged false, but the buttons are still rebuilt.
                            if (sameSessionCommands && !commandsChanged) {
                                buttonsChanged = false;
                                buttonPreferencesChanged = false;
                            } else {
                                z0_2 previousButtons = controllerImpl.t;
                                z0_2 previousPreferences = controllerImpl.u;
                                // The order is required because u is computed from the new t.
                                controllerImpl.t = e1_2.q1(controllerImpl.s, controllerImpl.r, sessionCommands,
                                        controllerImpl.y, controllerImpl.I);
                                controllerImpl.u = e1_2.p1(controllerImpl.t, controllerImpl.r, controllerImpl.I,
                                        sessionCommands, controllerImpl.y);
                                buttonsChanged = !controllerImpl.t.equals(previousButtons);
                                buttonPreferencesChanged = !controllerImpl.u.equals(previousPreferences);
                            }
                            if (commandsChanged) {
                                // Listeners hear of a command change before the controller does,
                                // and each controller notification below first passes to f_2.g
                                // whether the current thread runs on controller.o's looper.
                                controllerImpl.i.f(13, new c0_2(controllerImpl, 0));
                            }
                            if (!sameSessionCommands) {
                                controller.getClass();
                                f_2.g(Looper.myLooper() == controller.o.getLooper());
                                controller.n.b();
                            }
                            if (buttonPreferencesChanged) {
                                controller.getClass();
                                f_2.g(Looper.myLooper() == controller.o.getLooper());
                                controller.n.getClass();
                            }
                            if (buttonsChanged) {
                                controller.getClass();
                                f_2.g(Looper.myLooper() == controller.o.getLooper());
                                controller.n.q();
                            }
                        }
                    }
                    return;
                }
        }
    }

    @Override
    public void g(b2_2 b2_2) {
        v2_2 stub = (v2_2) this.first;
        v3.d0_2 queueItem = (v3.d0_2) this.second;
        stub.getClass();
        String mediaId = queueItem.k;
        // An empty or null media id is logged and ignored.
        if (TextUtils.isEmpty(mediaId)) {
            p1.b_2.p("MediaSessionLegacyStub", "onRemoveQueueItem(): Media ID shouldn't be null");
            return;
        }
        x3_2 player = stub.g.t_2;
        // Without command 17 the timeline cannot be read, so the removal is refused and logged.
        if (!player.Z1(17)) {
            p1.b_2.p("MediaSessionLegacyStub", "Can't remove item by ID without COMMAND_GET_TIMELINE being available");
            return;
        }
        h1_2 timeline = player.N0();
        g1_2 window = new g1_2();
        // The window object is reused on every step. Only the first window whose media id matches
        // is removed; later duplicates stay, and if none match, nothing happens.
        for (int i = 0; i < timeline.o(); i++) {
            if (TextUtils.equals(timeline.m(i, window, 0L).c.a, mediaId)) {
                player.b0(i);
                return;
            }
        }
    }
}
