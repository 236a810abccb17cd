/*
 * Holds one int tag and two untyped slots, `primary` and `secondary`, and each constructor fills
 * them with the objects that one group of methods casts them back to. The groups cover several
 * jobs: a saved-state provider map and restored bundle, a database opener with a process lock and
 * a re-entry guard, fragment lifecycle events passed parent-first, a queue of workers with a
 * single current one, React host lifecycle teardown, and erasure of type parameters to their upper
 * bounds. No method checks `kind` before casting, so a method must only be called on an instance
 * built by the matching constructor. Some groups need a call order: `block` and `unblock2` must
 * balance, `registerRecreator` needs the registry's `c` flag set, and `consumeRestoredStateForKey`
 * needs its `b` flag set.
 */
package app.dispatch2;

import app.tasks.c0_2;
import app.tasks.e0;
import app.tasks.j0_2;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Rect;
import android.media.MediaCodec;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import androidx.work.impl.WorkDatabase;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.common.LifecycleState;

import java.io.IOException;
import java.nio.channels.FileChannel;
import java.nio.channels.spi.AbstractInterruptibleChannel;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReentrantLock;

import mi.z_2;

import tb.g0;
import tb.i0_2;
import tb.z0_2;

import tj.a0_2;
import tj.f0_2;
import tj.n0_2;
import tj.o0_2;
import tj.s0_2;
import tj.x0_2;
import tj.y0_2;

import zh.p0_2;

public final class ComponentHolder implements i4.b_2, z_2, w6.h {
    /**
     * Only `toString` reads this tag (16 prints both slots). The constructors set it to fixed
     * codes or take it from the caller.
     */
    public final int kind;
    public Object primary;
    public Object secondary;

    /**
     * Scans the registry's provider map under the lock held in its `f` field and returns the
     * provider whose key equals the lifecycle saved-state-handles key exactly. It returns null
     * when that key was never registered, including when the map is empty.
     */
    public g4.d_2 findSavedStateProvider() {
        h4.a savedStateRegistry = (h4.a) this.primary;
        // The same lock guards `registerSavedStateProvider`, so the scan never overlaps an insert
        // into the map.
        synchronized ((p5.d_2) savedStateRegistry.f) {
            for (Object entry : ((LinkedHashMap) savedStateRegistry.g).entrySet()) {
                Map.Entry components = (Map.Entry) entry;
                g4.d_2 comp;
                String key = (String) components.getKey();
                g4.d_2 provider = (g4.d_2) components.getValue();
                boolean isInternalHandlers = jh.i_2.b(key, "androidx.lifecycle.internal.SavedStateHandlesProvider");
                if (isInternalHandlers) {
                    comp = provider;
                } else {
                    comp = null;
                }
                if (comp != null) {
                    return comp;
                }
            }
            return null;
        }
    }

    /**
     * Runs the insert between `c()` and `g()` on the database held in `primary`. `b()` is called
     * first, before the transaction starts.
     */
    public void writeInTransaction(WriteRequest request) {
        e0 database = (e0) this.primary;
        database.b();
        database.c();
        try {
            ((LearningCallback) this.secondary).insert(request);
            // `r()` is only reached when `insert` returns normally, so a thrown insert goes
            // straight to `g()` without it.
            database.r();
        } finally {
            // Placed in `finally` so `g()` runs whether or not the insert threw, which keeps each
            // `c()` paired with a `g()`.
            database.g();
        }
    }

    /**
     * Tears the React context down from the state held in `secondary`, logging each step through
     * the host first. With a null context nothing is called, but the state is still reset.
     */
    public void updateHostLifecycle(ReactContext context) {
        com.facebook.react.uimanager.f_2 host = (com.facebook.react.uimanager.f_2) this.primary;
        if (context != null) {
            switch (((LifecycleState) this.secondary).ordinal()) {
                // Case 2 has no break, so it runs pause and then falls into case 1's destroy. Case
                // 1 runs destroy only, and any other ordinal runs neither.
                case 2:
                    host.a("ReactContext.onHostPause()", null);
                    context.onHostPause();
                case 1:
                    host.a("ReactContext.onHostDestroy()", null);
                    context.onHostDestroy();
            }
        }
        // Reset on every path, so a second call does nothing to the context until something moves
        // `secondary` forward again.
        this.secondary = LifecycleState.BEFORE_CREATE;
    }

    /**
     * Undoes one successful `block()`. For example, one block brings the counter to 1, one unblock
     * brings it back to 0, and a second unblock takes it to -1 and throws.
     */
    public void unblock2() {
        synchronized (this) {
            ((AtomicInteger) this.primary).decrementAndGet();
            // The counter is checked after decrementing, so an extra call leaves it negative when
            // it throws.
            if (((AtomicInteger) this.primary).get() < 0) {
                throw new IllegalStateException("Unbalanced call to unblock() detected.");
            }
        }
    }

    /**
     * Raises the counter and returns true only while the flag in `secondary` is unset. Once the
     * flag is set it returns false and leaves the counter untouched, so the caller must not call
     * `unblock2` for that attempt.
     */
    public boolean block() {
        // Both methods lock on this holder, so the flag check and the increment happen as one step
        // against a concurrent unblock.
        synchronized (this) {
            if (!((AtomicBoolean) this.secondary).get()) {
                ((AtomicInteger) this.primary).incrementAndGet();
                return true;
            }
        }
        return false;
    }

    /**
     * Drops the current worker, empties the pending set, and then reports the error to each worker
     * that was in it. `j` gets code 1 when `useFirstCode` is true and 3 otherwise.
     */
    public void failAll(Exception error, boolean useFirstCode) {
        this.secondary = null;
        HashSet workers = (HashSet) this.primary;
        // The list is built before `clear()` so the loop still sees every worker that was pending
        // at the time of the call.
        i0_2 pendingWorkers = i0_2.r(workers);
        workers.clear();
        g0 it = pendingWorkers.listIterator(0);
        while (it.hasNext()) {
            z1.b_2 worker = (z1.b_2) it.next();
            worker.j(error, useFirstCode ? 1 : 3);
        }
    }

    /**
     * Adds the worker to the pending set and starts it only when no worker is current. While one
     * is running, later requests just wait in the set, and adding the same worker twice leaves it
     * in the set once.
     */
    public void enqueueRequest(z1.b_2 startNow) {
        ((HashSet) this.primary).add(startNow);
        z1.b_2 currentWorker = (z1.b_2) this.secondary;
        if (currentWorker != null) {
            return;
        }
        this.secondary = startNow;
        // The attempt queue is taken from the worker's own `b` and stored on it before the message
        // is built, so the worker and the message share the same object.
        z1.q_2 attemptQueue = startNow.b.c();
        startNow.x = attemptQueue;
        Handler handler = startNow.r;
        String str = p1.e0.a_2;
        // Message code 1 carries a fresh id from the shared counter, the boolean `true`, the
        // current uptime in milliseconds, and the queue. `sendToTarget` delivers it on the
        // worker's own handler.
        Message msg = handler.obtainMessage(1, new z1.a(d2.u_2.a.getAndIncrement(), true, SystemClock.elapsedRealtime(), attemptQueue));
        msg.sendToTarget();
    }

    /**
     * Fails early on a null provider. A key that is already present throws instead of replacing
     * the earlier provider, so each key maps to the first provider registered under it.
     */
    public void registerSavedStateProvider(String key, g4.d_2 provider) {
        jh.i_2.f("provider", provider);
        h4.a registry = (h4.a) this.primary;
        synchronized ((p5.d_2) registry.f) {
            if (!((LinkedHashMap) registry.g).containsKey(key)) {
                ((LinkedHashMap) registry.g).put(key, provider);
            } else {
                throw new IllegalArgumentException("SavedStateProvider with the given key is already registered");
            }
        }
    }

    /**
     * Briefly takes and releases the reaction's monitor, then posts a runnable built from this
     * holder and the reaction. If no handler is set, nothing is posted and the reaction is
     * dropped.
     */
    public void postDeferred(w1.g_2 reaction) {
        synchronized (reaction) {
        }
        Handler handler = (Handler) this.primary;
        if (handler != null) {
            handler.post(new se.b_2(18, this, reaction));
        }
    }

    /**
     * Needs the registry's `c` flag set and throws otherwise. The recreator in `secondary` is
     * created on the first call and reused after that.
     */
    public void registerRecreator() {
        if (!((h4.a) this.primary).c) {
            throw new IllegalStateException("Can not perform this action after onSaveInstanceState");
        }
        g4.a recreator2 = (g4.a) this.secondary;
        if (recreator2 == null) {
            recreator2 = new g4.a(this);
        }
        this.secondary = recreator2;
        try {
            // The class must have a no-argument constructor, because a missing one is reported as
            // an IllegalArgumentException that carries the cause.
            androidx.lifecycle.j_2.class.getDeclaredConstructor(new Class[0]);
        } catch (NoSuchMethodException e) {
            throw new IllegalArgumentException("Class " + androidx.lifecycle.j_2.class.getSimpleName() + " must have default constructor in order to be automatically recreated", e);
        }
        g4.a recreator = (g4.a) this.secondary;
        if (recreator != null) {
            String className = androidx.lifecycle.j_2.class.getName();
            ((LinkedHashSet) recreator.b).add(className);
        }
    }

    /**
     * Passes the event first to the parent fragment's manager holder with `recursive` set to true,
     * so ancestors see it before this holder's own list. With no parent set, only the local list
     * is checked. Every later dispatch method follows this same parent-first order.
     */
    public void dispatchOnFragmentPreAttached(f1.z_2 fragment, boolean recursive) {
        jh.i_2.f("f", fragment);
        f1.z_2 parent = ((f1.s0_2) this.primary).y;
        if (parent != null) {
            parent.o().o.dispatchOnFragmentPreAttached(fragment, true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.secondary).iterator();
        if (it.hasNext()) {
            // any registered callback entry ends in an exception
            if (it.next() != null) {
                throw new ClassCastException();
            }
            if (recursive) {
                throw null;
            }
            throw null;
        }
    }

    /**
     * Same parent-first order as the pre-attach dispatch; the manager's host is read but not
     * passed on.
     */
    public void dispatchOnFragmentAttached(f1.z_2 fragment, boolean recursive) {
        jh.i_2.f("f", fragment);
        f1.s0_2 manager = (f1.s0_2) this.primary;
        k.h host = manager.w_3.m;
        f1.z_2 parent = manager.y;
        if (parent != null) {
            parent.o().o.dispatchOnFragmentAttached(fragment, true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.secondary).iterator();
        if (it.hasNext()) {
            if (it.next() != null) {
                throw new ClassCastException();
            }
            if (recursive) {
                throw null;
            }
            throw null;
        }
    }

    /**
     * Parent-first dispatch of the pre-create event, checked against the same list from the kind-5
     * constructor.
     */
    public void dispatchOnFragmentPreCreated(f1.z_2 fragment, boolean recursive) {
        jh.i_2.f("f", fragment);
        f1.z_2 parent = ((f1.s0_2) this.primary).y;
        if (parent != null) {
            parent.o().o.dispatchOnFragmentPreCreated(fragment, true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.secondary).iterator();
        if (it.hasNext()) {
            if (it.next() != null) {
                throw new ClassCastException();
            }
            if (recursive) {
                throw null;
            }
            throw null;
        }
    }

    /**
     * Parent-first dispatch of the create event; an empty list returns without doing anything.
     */
    public void dispatchOnFragmentCreated(f1.z_2 fragment, boolean recursive) {
        jh.i_2.f("f", fragment);
        f1.z_2 parent = ((f1.s0_2) this.primary).y;
        if (parent != null) {
            parent.o().o.dispatchOnFragmentCreated(fragment, true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.secondary).iterator();
        if (it.hasNext()) {
            if (it.next() != null) {
                throw new ClassCastException();
            }
            if (recursive) {
                throw null;
            }
            throw null;
        }
    }

    /**
     * Parent-first dispatch of the activity-created event.
     */
    public void dispatchOnFragmentActivityCreated(f1.z_2 fragment, boolean recursive) {
        jh.i_2.f("f", fragment);
        f1.z_2 parent = ((f1.s0_2) this.primary).y;
        if (parent != null) {
            parent.o().o.dispatchOnFragmentActivityCreated(fragment, true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.secondary).iterator();
        if (it.hasNext()) {
            if (it.next() != null) {
                throw new ClassCastException();
            }
            if (recursive) {
                throw null;
            }
            throw null;
        }
    }

    /**
     * Parent-first dispatch of the view-created event.
     */
    public void dispatchOnFragmentViewCreated(f1.z_2 fragment, boolean recursive) {
        jh.i_2.f("f", fragment);
        f1.z_2 parent = ((f1.s0_2) this.primary).y;
        if (parent != null) {
            parent.o().o.dispatchOnFragmentViewCreated(fragment, true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.secondary).iterator();
        if (it.hasNext()) {
            if (it.next() != null) {
                throw new ClassCastException();
            }
            if (recursive) {
                throw null;
            }
            throw null;
        }
    }

    /**
     * Parent-first dispatch of the start event; like the attach dispatch, it reads the host
     * without using it.
     */
    public void dispatchOnFragmentStarted(f1.z_2 fragment, boolean recursive) {
        jh.i_2.f("f", fragment);
        f1.s0_2 manager = (f1.s0_2) this.primary;
        k.h host = manager.w_3.m;
        f1.z_2 parent = manager.y;
        if (parent != null) {
            parent.o().o.dispatchOnFragmentStarted(fragment, true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.secondary).iterator();
        if (it.hasNext()) {
            if (it.next() != null) {
                throw new ClassCastException();
            }
            if (recursive) {
                throw null;
            }
            throw null;
        }
    }

    /**
     * Parent-first dispatch of the resume event.
     */
    public void dispatchOnFragmentResumed(f1.z_2 fragment, boolean recursive) {
        jh.i_2.f("f", fragment);
        f1.z_2 parent = ((f1.s0_2) this.primary).y;
        if (parent != null) {
            parent.o().o.dispatchOnFragmentResumed(fragment, true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.secondary).iterator();
        if (it.hasNext()) {
            if (it.next() != null) {
                throw new ClassCastException();
            }
            if (recursive) {
                throw null;
            }
            throw null;
        }
    }

    /**
     * Parent-first dispatch of the pause event.
     */
    public void dispatchOnFragmentPaused(f1.z_2 fragment, boolean recursive) {
        jh.i_2.f("f", fragment);
        f1.z_2 parent = ((f1.s0_2) this.primary).y;
        if (parent != null) {
            parent.o().o.dispatchOnFragmentPaused(fragment, true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.secondary).iterator();
        if (it.hasNext()) {
            if (it.next() != null) {
                throw new ClassCastException();
            }
            if (recursive) {
                throw null;
            }
            throw null;
        }
    }

    /**
     * Passes the same bundle unchanged to the parent's holder, so every level sees the one object.
     */
    public void dispatchOnFragmentSaveInstanceState(f1.z_2 fragment, Bundle bundle, boolean recursive) {
        jh.i_2.f("f", fragment);
        f1.z_2 parent = ((f1.s0_2) this.primary).y;
        if (parent != null) {
            parent.o().o.dispatchOnFragmentSaveInstanceState(fragment, bundle, true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.secondary).iterator();
        if (it.hasNext()) {
            if (it.next() != null) {
                throw new ClassCastException();
            }
            if (recursive) {
                throw null;
            }
            throw null;
        }
    }

    /**
     * Parent-first dispatch of the stop event.
     */
    public void dispatchOnFragmentStopped(f1.z_2 fragment, boolean recursive) {
        jh.i_2.f("f", fragment);
        f1.z_2 parent = ((f1.s0_2) this.primary).y;
        if (parent != null) {
            parent.o().o.dispatchOnFragmentStopped(fragment, true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.secondary).iterator();
        if (it.hasNext()) {
            if (it.next() != null) {
                throw new ClassCastException();
            }
            if (recursive) {
                throw null;
            }
            throw null;
        }
    }

    /**
     * Parent-first dispatch of the destroy event.
     */
    public void dispatchOnFragmentDestroyed(f1.z_2 fragment, boolean recursive) {
        jh.i_2.f("f", fragment);
        f1.z_2 parent = ((f1.s0_2) this.primary).y;
        if (parent != null) {
            parent.o().o.dispatchOnFragmentDestroyed(fragment, true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.secondary).iterator();
        if (it.hasNext()) {
            if (it.next() != null) {
                throw new ClassCastException();
            }
            if (recursive) {
                throw null;
            }
            throw null;
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 16:
                // For example, slots holding "a" and "b" print as "a(b)". Every other kind uses
                // the default object text.
                return ((String) this.primary) + "(" + ((String) this.secondary) + ")";
            default:
                break;
        }
        return super.toString();
    }

    @Override
    public i4.a e(String value) {
        jh.i_2.f("fileName", value);
        a4.x_2 configuration = (a4.x_2) this.secondary;
        if (!value.equals(":memory:")) {
            value = configuration.c.a.getDatabasePath(value).getAbsolutePath();
            jh.i_2.c(value);
        }
        boolean inMemory = value.equals(":memory:");
        // The pool's second argument is true only for a file database when neither configuration
        // flag `a` nor `b` is set. For example, ":memory:" always passes false.
        b4.a pool = new b4.a(value, (configuration.a || configuration.b || inMemory) ? false : true);
        ReentrantLock lock = pool.a;
        // The pool lock is held for the whole open, including the configure step, and is released
        // last in the outer `finally`.
        lock.lock();
        try {
            PendingPlayback pendingPlayback = pool.b;
            // a failure to take the process lock is reported as a bad path or name
            if (pendingPlayback != null) {
                try {
                    pendingPlayback.acquire();
                } catch (Throwable e) {
                    throw new IllegalStateException("Unable to open database '" + value
                            + "'. Was a proper path / name used in Room's database builder?", e);
                }
            }
            try {
                // `b` is true only while `a4.x_2.a` runs below, so a nested open started from
                // inside that step reaches this throw instead of recursing.
                if (configuration.b) {
                    throw new IllegalStateException("Recursive database initialization detected. Did you try to use the database instance during initialization? Maybe in one of the callbacks?");
                }
                i4.a delegate = ((i4.b_2) this.primary).e(value);
                if (!configuration.a) {
                    try {
                        // Set just before the configure call and cleared in `finally`, so a
                        // throwing configure step does not leave the guard stuck on.
                        configuration.b = true;
                        a4.x_2.a(configuration, delegate);
                    } finally {
                        configuration.b = false;
                    }
                } else {
                    // Once the configuration is marked `a`, opening skips the guarded step and
                    // only sets the sync level: NORMAL in write-ahead-logging mode and FULL in any
                    // other journal mode, followed by the two follow-up calls.
                    if (configuration.c.g == a4.a0_2.WRITE_AHEAD_LOGGING) {
                        n1.c_2.l(delegate, "PRAGMA synchronous = NORMAL");
                    } else {
                        n1.c_2.l(delegate, "PRAGMA synchronous = FULL");
                    }
                    a4.x_2.b(delegate);
                    configuration.d.s(delegate);
                }
                return delegate;
            } finally {
                // the lock file channel is always released, also when opening fails
                if (pendingPlayback != null) {
                    AbstractInterruptibleChannel channel = (FileChannel) pendingPlayback.channel;
                    if (channel != null) {
                        try {
                            // An IOException from closing is rethrown unchecked, and the channel
                            // field is still nulled in the inner `finally`.
                            channel.close();
                        } catch (IOException e) {
                            throw rethrow(e);
                        } finally {
                            pendingPlayback.channel = null;
                        }
                    }
                }
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * Like the other dispatches, but it also rejects a null view and passes the same view on to
     * the parent's holder.
     */
    public void dispatchOnFragmentViewDestroyed(f1.z_2 fragment, View view, boolean recursive) {
        jh.i_2.f("f", fragment);
        jh.i_2.f("v", view);
        f1.z_2 parent = ((f1.s0_2) this.primary).y;
        if (parent != null) {
            parent.o().o.dispatchOnFragmentViewDestroyed(fragment, view, true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.secondary).iterator();
        if (it.hasNext()) {
            if (it.next() != null) {
                throw new ClassCastException();
            }
            if (recursive) {
                throw null;
            }
            throw null;
        }
    }

    /**
     * Parent-first dispatch of the detach event.
     */
    public void dispatchOnFragmentDetached(f1.z_2 fragment, boolean recursive) {
        jh.i_2.f("f", fragment);
        f1.z_2 parent = ((f1.s0_2) this.primary).y;
        if (parent != null) {
            parent.o().o.dispatchOnFragmentDetached(fragment, true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.secondary).iterator();
        if (it.hasNext()) {
            if (it.next() != null) {
                throw new ClassCastException();
            }
            if (recursive) {
                throw null;
            }
            throw null;
        }
    }

    @Override
    public boolean a(w1.r_2 currentListLock) {
        // Passes the call straight to the wrapped cache in `primary`, with no tracking.
        return ((w6.h) this.primary).a(currentListLock);
    }

    /**
     * Collects native modules from every package in `primary`, in list order, and adds the
     * shadow-node module after all of them. The result pairs that list with a view-manager list.
     */
    public ce.b_2 createNativeModules(ReactApplicationContext context) {
        ArrayList extraModules = new ArrayList<>();
        vd.c_2 shadowNodeModule = new vd.c_2();
        shadowNodeModule.a = new ArrayList<>();
        List shadowNodeModuleProducer = (List) this.primary;
        Iterator it = shadowNodeModuleProducer.iterator();
        while (it.hasNext()) {
            fe.b_2 reactPackage = (fe.b_2) it.next();
            extraModules.addAll(reactPackage.d(context));
            // Packages that are also `q7.j_2` are collected into the shadow-node module as well as
            // giving their modules, so one package can count twice.
            if (reactPackage instanceof q7.j_2) {
                ((ArrayList) shadowNodeModule.a).add((q7.j_2) reactPackage);
            }
        }
        extraModules.add(shadowNodeModule);
        ArrayList viewManagers = new ArrayList<>();
        // A second pass calls `a()` on each package in the same order, but adds only empty lists,
        // so the view-manager list that is returned stays empty.
        Iterator it2 = shadowNodeModuleProducer.iterator();
        while (it2.hasNext()) {
            fe.b_2 reactPackage2 = (fe.b_2) it2.next();
            reactPackage2.a();
            viewManagers.addAll(Collections.EMPTY_LIST);
        }
        return new ce.b_2(extraModules, viewManagers);
    }

    @Override
    public int b(u5.f_2 transformButtonFrameLayout) {
        // Passes the call straight to the wrapped cache, with no tracking.
        return ((w6.h) this.primary).b(transformButtonFrameLayout);
    }

    @Override
    public y5.b_2 c(Object obj, y5.b_2 reference) {
        ((w6.j_2) this.secondary).y(obj);
        return ((w6.h) this.primary).c(obj, reference);
    }

    /**
     * Looks up the tab view whose id matches the menu item's id inside the container in `primary`.
     * It copies the screen's accessibility label onto the menu item and the screen's test id onto
     * that view's tag.
     */
    public void bindTabItem(MenuItem menuItem, ld.b_2 tabsScreen) {
        jh.i_2.f("menuItem", menuItem);
        jh.i_2.f("tabsScreen", tabsScreen);
        View tabItem = (hb.e_2) ((id.a) this.primary).findViewById(menuItem.getItemId());
        menuItem.setContentDescription(tabsScreen.getTabBarItemAccessibilityLabel());
        tabItem.setTag(tabsScreen.getTabBarItemTestID());
    }

    /**
     * Builds a set of erased supertypes from the list, but only its first entry is examined,
     * through an `if` rather than a loop. An empty list adds nothing before the set goes through
     * `gf.a.c`.
     */
    public wg.i_2 collectTypes(s0_2 substitutor, List<? extends tj.w_2> list, ri.a attr) {
        wg.i_2 superTypes = new wg.i_2();
        Iterator<? extends tj.w_2> it = list.iterator();
        if (it.hasNext()) {
            tj.w_2 supertype = it.next();
            zh.h classifier = supertype.o().g();
            // For a class classifier, each type parameter takes the supertype's argument at its
            // index. It falls back to `f0_2` of the parameter when there is no argument, when the
            // parameter is in `attr.e`, or when the substitutor's `d` returns null for the
            // argument.
            if (classifier instanceof zh.e_2) {
                Set<p0_2> set = attr.e;
                x0_2 type = supertype.t();
                x0_2 originalType = type;
                // A flexible type has its lower (`l`) and upper (`m_2`) bounds rebuilt separately
                // with the same rule and then joined again. Any other kind that is not `a0_2`
                // throws.
                if (type instanceof tj.q_2) {
                    tj.q_2 originType = (tj.q_2) type;
                    a0_2 lowerBound = originType.l;
                    // A type is rebuilt only when its constructor lists parameters and has a
                    // classifier; otherwise it is kept as it is.
                    boolean lowerHasParameters = !lowerBound.o().a().isEmpty() && lowerBound.o().g() != null;
                    a0_2 types = lowerBound;
                    if (lowerHasParameters) {
                        Iterable<p0_2> parameters = lowerBound.o().a();
                        jh.i_2.e("getParameters(...)", parameters);
                        ArrayList<o0_2> projectionsForNew2 = new ArrayList<>(vg.m.L0(parameters, 10));
                        for (p0_2 typeParameterForUpperBound : parameters) {
                            List<o0_2> argument = supertype.k();
                            o0_2 outArgument = (o0_2) vg.k_2.g1(typeParameterForUpperBound.getIndex(), argument);
                            boolean isDstAttr = set != null && set.contains(typeParameterForUpperBound);
                            if (outArgument == null || isDstAttr || substitutor.f().d(outArgument.b()) == null) {
                                outArgument = new f0_2(typeParameterForUpperBound);
                            }
                            projectionsForNew2.add(outArgument);
                        }
                        types = tj.c_2.r(lowerBound, projectionsForNew2, null, 2);
                    }
                    a0_2 upperBound = originType.m_2;
                    boolean upperHasParameters = !upperBound.o().a().isEmpty() && upperBound.o().g() != null;
                    a0_2 types2 = upperBound;
                    if (upperHasParameters) {
                        Iterable<p0_2> parameters = upperBound.o().a();
                        jh.i_2.e("getParameters(...)", parameters);
                        ArrayList<o0_2> projectionsForNew = new ArrayList<>(vg.m.L0(parameters, 10));
                        for (p0_2 typeParameterForUpperBound2 : parameters) {
                            List<o0_2> argument2 = supertype.k();
                            o0_2 outArgument2 = (o0_2) vg.k_2.g1(typeParameterForUpperBound2.getIndex(), argument2);
                            boolean isDstAttr2 = set != null && set.contains(typeParameterForUpperBound2);
                            if (outArgument2 == null || isDstAttr2 || substitutor.f().d(outArgument2.b()) == null) {
                                outArgument2 = new f0_2(typeParameterForUpperBound2);
                            }
                            projectionsForNew.add(outArgument2);
                        }
                        types2 = tj.c_2.r(upperBound, projectionsForNew, null, 2);
                    }
                    type = tj.c_2.f(types, types2);
                } else if (!(type instanceof a0_2)) {
                    throw new dj.f0_2(0);
                } else {
                    a0_2 simpleType = (a0_2) type;
                    boolean hasParameters = !simpleType.o().a().isEmpty() && simpleType.o().g() != null;
                    type = simpleType;
                    if (hasParameters) {
                        Iterable<p0_2> parameters = simpleType.o().a();
                        jh.i_2.e("getParameters(...)", parameters);
                        ArrayList<o0_2> projectionsForNew3 = new ArrayList<>(vg.m.L0(parameters, 10));
                        for (p0_2 typeParameterForUpperBound3 : parameters) {
                            List<o0_2> argument3 = supertype.k();
                            o0_2 outArgument3 = (o0_2) vg.k_2.g1(typeParameterForUpperBound3.getIndex(), argument3);
                            boolean isDstAttr3 = set != null && set.contains(typeParameterForUpperBound3);
                            if (outArgument3 == null || isDstAttr3 || substitutor.f().d(outArgument3.b()) == null) {
                                outArgument3 = new f0_2(typeParameterForUpperBound3);
                            }
                            projectionsForNew3.add(outArgument3);
                        }
                        type = tj.c_2.r(simpleType, projectionsForNew3, null, 2);
                    }
                }
                // The rebuilt type is paired with the type before rebuilding and substituted with
                // OUT variance before it is added.
                superTypes.add(substitutor.g(tj.c_2.i(type, originalType), y0_2.OUT_VARIANCE));
            } else if (classifier instanceof p0_2) {
                Set<p0_2> set2 = attr.e;
                boolean isDstAttr4 = set2 != null && set2.contains(classifier);
                // A type parameter already in `attr.e` takes the default upper bound instead of
                // expanding its own bounds, which stops expansion of a parameter that is already
                // in that set.
                if (isDstAttr4) {
                    superTypes.add(resolveUpperBound(attr));
                } else {
                    p0_2 asIntersectionOfSuperTypesForUpperBound = (p0_2) classifier;
                    List<tj.w_2> upperBounds = asIntersectionOfSuperTypesForUpperBound.getUpperBounds();
                    jh.i_2.e("getUpperBounds(...)", upperBounds);
                    // Otherwise the method calls itself on the parameter's declared upper bounds
                    // with the same attributes, adding whatever that call returns.
                    superTypes.addAll(collectTypes(substitutor, upperBounds, attr));
                }
            }
        }
        return gf.a.c(superTypes);
    }

    /**
     * Uses `j0_2.L` of `attr.f` when both are non-null. Otherwise it falls back to the lazy value
     * in `primary` that the kind-19 constructor set up.
     */
    public final x0_2 resolveUpperBound(ri.a attr) {
        a0_2 underlyingTypeOfFlexibleTypesParameter = attr.f;
        if (underlyingTypeOfFlexibleTypesParameter != null) {
            x0_2 underlyingTypeForUpperBound = j0_2.L(underlyingTypeOfFlexibleTypesParameter);
            if (underlyingTypeForUpperBound != null) {
                return underlyingTypeForUpperBound;
            }
        }
        return (vj.i_2) ((ug.m) this.primary).getValue();
    }

    public final tj.w_2 resolveTypeParameter(p0_2 typeParameter, ri.a typeAttr) {
        jh.i_2.f("typeParameter", typeParameter);
        jh.i_2.f("typeAttr", typeAttr);
        // Goes through the function that the kind-19 constructor built with the storage manager,
        // keyed by the pair of parameter and attributes.
        return (tj.w_2) ((sj.e_2) this.secondary).d(new n0_2(typeParameter, typeAttr));
    }

    public ComponentHolder(z0_2 tabs, int[] bindings) {
        super();
        this.kind = 15;
        // Tag 15 stores the list built from the tabs and keeps the bindings array as given.
        this.primary = i0_2.r(tabs);
        this.secondary = bindings;
    }

    public ComponentHolder(final ri.e_2 components) {
        super();
        this.kind = 19;
        // The storage manager only lives long enough to build the keyed function in `secondary`.
        // `primary` is the lazy fallback that `resolveUpperBound` uses.
        final sj.k_2 lockBasedStorageManager = new sj.k_2("Type parameter upper bound erasure results");
        this.primary = new ug.m(new ai.l(27, this));
        this.secondary = lockBasedStorageManager.b(new ci.a(24, this));
    }

    public ComponentHolder(MediaCodec.CryptoInfo cryptoInfo) {
        super();
        this.kind = 20;
        this.primary = cryptoInfo;
        // A pattern of (0, 0) means zero encrypted and zero skipped blocks.
        this.secondary = new MediaCodec.CryptoInfo.Pattern(0, 0);
    }

    /**
     * Returns null when no row matches or when the stored value is SQL NULL. Otherwise it returns
     * the value in the first column of the first row.
     */
    public Long getLongPreference(String key) {
        TreeMap queryPool = a4.p0_2.s;
        a4.p0_2 acquire = h6.a.b(1, "SELECT long_value FROM Preference where `key`=?");
        // The key binds to placeholder 1, so it is never joined into the SQL text.
        acquire.s(1, key);
        e0 db = (e0) this.primary;
        db.b();
        Cursor cursor = zf.y_2.Q(db, acquire, false);
        try {
            Long result = null;
            if (cursor.moveToFirst() && !cursor.isNull(0)) {
                result = Long.valueOf(cursor.getLong(0));
            }
            return result;
        } finally {
            cursor.close();
            acquire.a();
        }
    }

    public ComponentHolder(Context context) {
        super();
        this.kind = 9;
        this.primary = context;
        a4.j_2 initializer = new a4.j_2(22, this);
        // Tag 9 wraps the initializer in a lazy holder, so its work waits until the value is first
        // read.
        this.secondary = new ug.m(initializer);
    }

    public ComponentHolder(Map map) {
        super();
        this.kind = 12;
        this.primary = map;
        // Tag 12 keeps the map and builds its function from a storage manager created just for it.
        this.secondary = new sj.k_2("Java nullability annotation states").c(new ci.a(11, this));
    }

    public ComponentHolder(com.facebook.react.uimanager.f_2 host) {
        super();
        this.kind = 8;
        this.primary = host;
        // Starting in BEFORE_CREATE matches the value that `updateHostLifecycle` resets to.
        this.secondary = LifecycleState.BEFORE_CREATE;
    }

    public ComponentHolder(EditText editText) {
        super();
        this.kind = 3;
        this.primary = editText;
        // The watcher is added to the field before the editable factory is swapped in.
        final c1.i_2 textWatcher = new c1.i_2(editText);
        this.secondary = textWatcher;
        editText.addTextChangedListener(textWatcher);
        // The shared factory is created once, with a check before and after taking the lock, so
        // threads racing here still install a single instance.
        if (c1.a.b == null) {
            String str = "android.text.DynamicLayout$ChangeWatcher";
            Object obj = c1.a.a;
            synchronized (obj) {
                if (c1.a.b == null) {
                    c1.a factory = new c1.a();
                    try {
                        // Looks the class up without initializing it. If the lookup fails, the
                        // field stays unset and the factory is still installed.
                        c1.a.c = Class.forName(str, false, c1.a.class.getClassLoader());
                    } catch (Throwable th) {
                        // the watcher class is optional
                    }
                    c1.a.b = factory;
                }
            }
        }
        editText.setEditableFactory(c1.a.b);
    }

    public ComponentHolder(c0_2 taskExecutionInfo) {
        super();
        this.kind = 2;
        // Tag 2 starts with a counter of 0 and an unset flag, the state that `block` and
        // `unblock2` rely on.
        final AtomicInteger value2 = new AtomicInteger(0);
        this.primary = value2;
        final AtomicBoolean value3 = new AtomicBoolean(false);
        this.secondary = value3;
    }

    public ComponentHolder(WorkDatabase workDatabase) {
        super();
        this.kind = 0;
        this.primary = workDatabase;
        // Tag 0 pairs the database with a callback built on that same database instance.
        this.secondary = new LearningCallback(workDatabase);
    }

    public ComponentHolder(f1.s0_2 fragmentManager) {
        super();
        this.kind = 5;
        this.primary = fragmentManager;
        // Tag 5 starts with an empty callback list, so the dispatch methods only forward to the
        // parent until something is added.
        final CopyOnWriteArrayList value2 = new CopyOnWriteArrayList();
        this.secondary = value2;
    }

    public ComponentHolder(int kind) {
        super();
        this.kind = kind;
        // Tag 17 fills only `secondary`, and tag 25 fills only `primary` with the pending-worker
        // set. Tag 26 points both slots at one shared empty list, and any other tag gets two new
        // array lists.
        switch (kind) {
            case 17:
                this.secondary = new HashMap<>();
                return;
            case 18:
                this.primary = new Rect();
                this.secondary = new Rect();
                return;
            case 25:
                this.primary = new HashSet<>();
                return;
            case 26:
                this.secondary = this.primary = Collections.EMPTY_LIST;
                return;
            default:
                this.primary = new ArrayList<>();
                this.secondary = new ArrayList<>();
                return;
        }
    }

    public ComponentHolder(a4.x_2 callback, final i4.b_2 openHelperDelegate) {
        super();
        this.kind = 1;
        // Only the delegate is checked for null; the configuration is stored without a check.
        jh.i_2.f("actual", openHelperDelegate);
        this.secondary = callback;
        this.primary = openHelperDelegate;
    }

    @Override
    public y5.b_2 get(Object inode) {
        // Reads through to the wrapped cache and reports the outcome to the tracker: `k` on a null
        // result and `j` otherwise. Either way it returns the wrapped result.
        w6.j_2 tracker = (w6.j_2) this.secondary;
        y5.b_2 value = ((w6.h) this.primary).get(inode);
        if (value == null) {
            tracker.k(inode);
        } else {
            tracker.j(inode);
        }
        return value;
    }

    public ComponentHolder(int kind, Object primary) {
        super();
        this.kind = kind;
        this.primary = primary;
    }

    public ComponentHolder(int kind, Object primary, Object secondary) {
        super();
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * The boolean is not stored, so both slots stay null.
     */
    public ComponentHolder(int kind, boolean empty) {
        super();
        this.kind = kind;
    }

    @Override
    public boolean g() {
        // Passes the call to the delegate in `primary`.
        return ((i4.b_2) this.primary).g();
    }

    /**
     * Can only be called once the registry's `b` flag is set. It hands out each restored entry at
     * most once, because the key is removed right after the read.
     */
    public Bundle consumeRestoredStateForKey(String key) {
        h4.a registry = (h4.a) this.primary;
        if (registry.b) {
            Bundle restoredState = (Bundle) registry.h;
            if (restoredState != null) {
                // An absent key returns null, and removing it changes nothing.
                Bundle bundle3 = restoredState.containsKey(key) ? r4.m.q(key, restoredState) : null;
                restoredState.remove(key);
                if (restoredState.isEmpty()) {
                    // For example, with two keys stored, consuming one leaves one entry. Consuming
                    // the other empties the bundle and clears the field, so every later call
                    // returns null at once.
                    registry.h = null;
                }
                return bundle3;
            }
            return null;
        } else {
            throw new IllegalStateException("You can 'consumeRestoredStateForKey' only after the corresponding component has moved to the 'CREATED' state");
        }
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure turns the cast into a no-op at runtime, so the original exception is thrown
        // unchanged. The return type lets callers write `throw rethrow(e)`.
        throw (T) thrown;
    }
}
