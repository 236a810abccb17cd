/*
 * Runs one of many unrelated small jobs, chosen by the integer kind, on an untyped target and
 * payload that each branch of run() casts to the types it needs. Simple kinds are handled inline
 * in the switch. Longer ones go to private helpers: event emission to a React context, network
 * type mapping, analytics consent, one-shot providers, callable completion, result queuing and
 * media session callback registration. All three fields are final and set once by a constructor,
 * and a target or payload of the wrong type for its kind fails with ClassCastException only when
 * run() executes. Any kind not listed in the switch takes the default branch.
 */
package app.dispatch3;

import app.measurement.ActionReceiver;

import android.content.Context;
import android.content.IntentFilter;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.RemoteException;
import android.os.StrictMode;
import android.util.Log;
import android.view.Surface;
import android.view.View;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.facebook.react.runtime.ReactHostImpl;
import com.google.android.gms.internal.measurement.t8_2;
import com.google.android.gms.internal.measurement.x8;
import com.google.android.gms.measurement.api.AppMeasurementSdk;
import com.google.common.util.concurrent.ListenableFuture;
import com.swmansion.reanimated.pseudoSelectors.PseudoSelectorManager;

import io.invertase.firebase.analytics.NativeRNFBTurboAnalytics;
import io.invertase.firebase.utils.NativeRNFBTurboUtils;

import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

import common.Checks;

import app.ui.TypeDispatcher;
import app.ui.ViewEvent;

import future.CancelableFuture;
import future.CancelledState;
import future.FutureController;
import future.FutureTask;

import state.RequestValidator;

import player.BasePlayer;

import media.ConnectivityHelper;
import media.HandlerWrapper;
import media.NetworkMonitor;
import media.ServiceCallback;
import media.ValueRunnable;

import inject.BooleanSupplier;
import inject.ResultQueue;

import session.AnimationLoop;
import session.QueueHost;
import session.QueueItem;
import session.SessionBridge;
import session.TaskEntry;
import session.TaskVisitor;

import app.util3.IndexEntry;
import app.util3.SessionBinder;

import video.SurfaceListener;
import video.Transform;

import callbacks.FutureCallback;

import tasks.ResultListener;
import tasks.TaskResult;

import providers.FutureResult;

import consent.ConsentEvent;

import analytics.MeasurementHolder;

import app.core.ObjectHolder;

import listeners.EventListener;

import playback.MediaEvent;

import items.ItemPayload;

import handlers.ItemCallback;

import emitter.Emitter;
import emitter.PendingEvent;

import react.ContextUtils;

import scheduling.WorkScheduler;

import audio.AudioHolder;

import executors.PriorityTask;
import executors.TaskBridge;

import wrappers.Wrapper;

import selectors.SelectorSpec;

/**
 * Runs one of several small tasks, chosen by kind, on a target with a payload.
 */
public final class RunnableTask implements Runnable {

    /**
     * Picks the branch in run(). The two typed constructors fix it to 4 or 28; the generic
     * constructor accepts any value.
     */
    public final int kind;
    /**
     * Cast per branch. For example, kind 7 expects a BasePlayer here and kind 13 a NetworkMonitor.
     */
    public final Object target;
    public final Object payload;

    /**
     * Stores the values unchecked; nothing verifies that target and payload suit the kind.
     */
    public RunnableTask(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void run() {
        switch (kind) {

            case 9:
                sendEvent();
                break;

            case 16: {
                var host = (ReactHostImpl) target;
                var result = (TaskResult) payload;
                // A result without an error throws instead of passing null on to host.g.
                Exception error = result.getError();
                if (error == null)
                    throw new IllegalStateException("Required value was null.");
                host.g(error);
                break;
            }
            case 20:
                setMeasurementEnabled();
                break;

            case 26: {
                var entry = (TaskEntry) target;
                var visitor = (TaskVisitor) payload;
                // Entries already released are skipped, so the visitor only sees live entries.
                if (!entry.released)
                    visitor.visit(entry);
                break;
            }
            case 12: {
                var applier = (RequestValidator) target;
                // The transformed value is stored back before the ValueRunnable is built, so the
                // posted task carries the new value, not the old one.
                applier.value = ((Transform) payload).apply(applier.value);
                var task = new ValueRunnable(applier, applier.value, 1);
                var wrapper = (HandlerWrapper) applier.handler;
                // Only post while the handler's thread is still running.
                if (wrapper.handler.getLooper().getThread().isAlive())
                    wrapper.post(task);
                break;
            }
            case 23:
                // Kinds 23 and 24 pass the same view and spec to two different static methods of
                // PseudoSelectorManager.
                PseudoSelectorManager.a((View) target, (SelectorSpec) payload);
                break;

            case 24:
                PseudoSelectorManager.i((View) target, (SelectorSpec) payload);
                break;

            case 5:
                ((FutureController) target).dispatch((ViewEvent) payload);
                break;

            case 27:
                ((QueueHost) target).enqueue(null, (QueueItem) payload);
                break;

            case 22: {
                var callable = (Callable) target;
                var wrapper = (Wrapper) payload;
                var task = (TaskBridge) wrapper.sink;
                // onSuccess is inside the try as well, so an exception it throws is also reported
                // through onError. No exception from call() leaves run().
                try {
                    task.onSuccess(callable.call());
                } catch (Exception any) {
                    task.onError(any);
                }
                break;
            }
            case 18:
                provideOnce();
                break;

            case 4:
                ((FutureController) target).track((ListenableFuture) payload);
                break;

            case 8: {
                var context = (Context) target;
                var callback = (ServiceCallback) payload;
                // The manager is stored in the static field before the callback fires, so the
                // callback can already read AudioHolder.audioManager.
                AudioHolder.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                callback.notifyReady();
                break;
            }
            case 6:
                NativeRNFBTurboAnalytics.f((AtomicBoolean) target, (Promise) payload);
                break;

            case 11:
                NativeRNFBTurboUtils.b((NativeRNFBTurboUtils) target, (Promise) payload);
                break;

            case 17:
                runCallable();
                break;

            case 2:
                dispatch();
                break;

            case 1:
                ((EventListener) target).onEvent((MediaEvent) payload);
                break;

            case 28:
                ((Runnable) payload).run();
                break;

            case 21: {
                var task = (PriorityTask) target;
                var runnable = (Runnable) payload;
                // Priority and StrictMode policy are applied to the current thread and not
                // restored after the runnable, so they stay on that thread for whatever runs next.
                android.os.Process.setThreadPriority(task.priority);
                if (task.policy != null)
                    StrictMode.setThreadPolicy(task.policy);
                runnable.run();
                break;
            }
            case 25:
                registerCallback();
                break;

            case 10: {
                var work = (app.work.WorkItem) target;
                // The UUID reaches the scheduler in its string form.
                WorkScheduler.schedule(work, ((UUID) payload).toString());
                break;
            }
            case 3: {
                var callbacks = (List<ItemCallback>) target;
                var event = (ItemPayload) payload;
                // Every callback receives the same event data, in list order.
                for (ItemCallback callback : callbacks)
                    callback.onItem(event.data);
                break;
            }
            case 7: {
                var player = (BasePlayer) target;
                var future = (ListenableFuture) payload;
                var futures = player.futures;
                // The player is only recomputed once the last outstanding future is gone. With two
                // futures pending, the first completion leaves one and skips the update; the
                // second empties the set and triggers it.
                futures.remove(future);
                if (futures.isEmpty())
                    player.update(player.computeValue(), false, false);
                break;
            }
            case 13: {
                var monitor = (NetworkMonitor) target;
                var context = (Context) payload;
                IntentFilter filter = new IntentFilter();
                filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                // The receiver wraps the monitor and fires for connectivity-change broadcasts.
                // Kind 14 then reads the network type for that monitor.
                context.registerReceiver(new ActionReceiver(monitor, false, 7), filter);
                break;
            }
            case 0: {
                var view = (TextureSurface) target;
                var texture = (SurfaceTexture) payload;
                SurfaceTexture oldTexture = view.texture;
                Surface oldSurface = view.surface;
                // The new texture and surface are published, and listeners are told about the
                // surface, before the old ones are released. The loop walks a CopyOnWriteArrayList
                // snapshot, so listeners added during it are not notified.
                Surface surface = new Surface(texture);
                view.texture = texture;
                view.surface = surface;
                for (SurfaceListener listener : (CopyOnWriteArrayList<SurfaceListener>) view.listeners)
                    listener.target.onSurfaceChanged(surface);
                if (oldTexture != null)
                    oldTexture.release();
                if (oldSurface != null)
                    oldSurface.release();
                break;
            }
            case 14: {
                var receiver = (ActionReceiver) target;
                var context = (Context) payload;
                var monitor = (NetworkMonitor) receiver.target;
                int type = networkType(context);
                // On API 31 and above, type 5 hands the monitor to ConnectivityHelper instead of
                // updating it directly; every other type goes straight to update.
                if (Build.VERSION.SDK_INT >= 31 && type == 5)
                    ConnectivityHelper.register(context, monitor);
                else
                    monitor.update(type);
                break;
            }
            case 19:
                queueResult();
                break;

            case 15: {
                CancelableFuture task = (FutureTask) target;
                Future future = (ListenableFuture) payload;
                // Cancellation is propagated without interrupting the linked future, and only when
                // the task already holds a CancelledState.
                if (task.value instanceof CancelledState)
                    future.cancel(false);
                break;
            }
            default: {
                var host = (QueueHost) target;
                ((FutureTask) payload).set(host.currentState());
                break;
            }
        }
    }

    /**
     * Builds a kind-4 task, so run() passes the future to the controller's track method.
     */
    public RunnableTask(FutureController target, int mode, ListenableFuture payload) {
        this.kind = 4;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Builds a kind-28 task whose payload is the source runnable, so run() simply runs it.
     */
    public RunnableTask(QueueHost target, AnimationLoop payload, Runnable source) {
        this.kind = 28;
        this.target = target;
        this.payload = source;
    }

    private void dispatch() {
        var dispatcher = (TypeDispatcher) target;
        var event = (MediaEvent) payload;
        // The CopyOnWriteArrayList iterator is a snapshot, so listeners added or removed during
        // dispatch do not affect this pass.
        Iterator it = ((CopyOnWriteArrayList) dispatcher.primary).iterator();
        while (it.hasNext())
            ((EventListener) it.next()).onEvent(event);
    }

    private void sendEvent() {
        var emitter = (Emitter) target;
        var event = (PendingEvent) payload;
        synchronized (emitter.listeners) {
            // Events nobody listens to yet are kept until a listener registers.
            if (!emitter.listeners.containsKey(event.name)) {
                emitter.pending.add(event);
                return;
            }
        }
        // emit runs without holding the lock. If delivery fails, the event is queued again under
        // the lock so it stays pending with the others.
        if (emit(emitter, event))
            return;
        synchronized (emitter.listeners) {
            emitter.pending.add(event);
        }
    }

    /** Sends the event to the chosen React context; returns false when it could not be delivered. */
    private static boolean emit(Emitter emitter, PendingEvent event) {
        // The lock is taken twice so that ContextUtils.resolve runs unlocked. ready is checked
        // again in the second phase because it may have changed in between.
        Object candidate;
        synchronized (emitter.listeners) {
            if (!emitter.ready)
                return false;
            candidate = emitter.activeContext.get();
            if (candidate == null)
                candidate = emitter.overrideContext.get();
        }
        ReactContext context = ContextUtils.resolve((ReactContext) candidate);
        synchronized (emitter.listeners) {
            if (!emitter.ready)
                return false;
            emitter.attach(context);
            var active = (ReactContext) emitter.activeContext.get();
            var override = (ReactContext) emitter.overrideContext.get();
            var last = (ReactContext) emitter.lastContext.get();
            // An override context always wins. Otherwise a resolved context is kept when there is
            // no active context or it is the active one; in that second case stale state is
            // cleared and usePrevious reset. A resolved context that differs from the active one
            // falls back to the active one when it equals the last context or usePrevious is set.
            // Example: active A, resolved B, last B means the event goes to A. A null resolved
            // context also falls back to active.
            if (override != null) {
                context = override;
            } else if (context != null) {
                if (active == null || active == context) {
                    if (active == context) {
                        emitter.clearStale();
                        emitter.usePrevious = false;
                    }
                } else if (last != null && last == context || emitter.usePrevious) {
                    context = active;
                }
            } else {
                context = active;
            }
        }
        // Delivery needs a context with an active React instance. The JS event name gets an
        // "rnfb_" prefix, so an event named "foo" arrives as "rnfb_foo". A thrown exception is
        // logged and false returned, so the caller re-queues the event.
        if (context != null && context.hasActiveReactInstance()) {
            try {
                context.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                        .emit("rnfb_" + event.name, event.body);
                return true;
            } catch (Exception e) {
                Log.wtf("RNFB_EMITTER", "Error sending Event " + event.name, e);
            }
        }
        return false;
    }

    /** Maps the active network to a network type code. */
    private static int networkType(Context context) {
        var connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service or a SecurityException from the lookup both yield 0. No
        // active network or a disconnected one yields 1.
        if (connectivity == null)
            return 0;
        NetworkInfo info;
        try {
            info = connectivity.getActiveNetworkInfo();
        } catch (SecurityException denied) {
            return 0;
        }
        if (info == null || !info.isConnected())
            return 1;
        // Types 0, 4 and 5 fall through to the subtype mapping below. Type 1 returns 2, 6 returns
        // 5, 9 returns 7 and any other returns 8.
        switch (info.getType()) {
            case 0:
            case 4:
            case 5:
                break;
            case 1:
                return 2;
            case 6:
                return 5;
            case 9:
                return 7;
            default:
                return 8;
        }
        // Example traces: subtype 13 gives 5, subtype 18 gives 2, an unlisted subtype gives 6.
        // Subtype 20 gives 9 only on API 29 and above, else 0.
        switch (info.getSubtype()) {
            case 1:
            case 2:
                return 3;
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 14:
            case 15:
            case 17:
                return 4;
            case 13:
                return 5;
            case 18:
                return 2;
            case 20:
                return Build.VERSION.SDK_INT >= 29 ? 9 : 0;
            default:
                return 6;
        }
    }

    private void setMeasurementEnabled() {
        var consent = (ConsentEvent) payload;
        boolean enabled = consent.settings.enabled;
        // The holder is read under the class lock, and checkNotNull fails when no instance has
        // been set. The enabled flag is wrapped in t8_2 and handed to sdk.a.
        synchronized (MeasurementHolder.class) {
            var holder = MeasurementHolder.instance;
            Checks.checkNotNull(holder);
            x8 sdk = ((AppMeasurementSdk) holder.sdk).a;
            sdk.a(new t8_2(sdk, enabled));
        }
    }

    private void provideOnce() {
        var provider = (BooleanSupplier) target;
        var result = (FutureResult) payload;
        var ref = provider.state;
        // Any state other than UNSET throws, so a second call fails before touching the provider.
        if (ref != BooleanSupplier.UNSET)
            throw new IllegalStateException("provide() can be called only once.");
        synchronized (provider) {
            // Clearing the completer and storing the result happen together under the provider's
            // lock.
            provider.completer = null;
            provider.state = result;
        }
    }

    private void runCallable() {
        var task = (Callable) target;
        var callback = (FutureCallback) payload;
        var bridge = new ResultListener(callback, 0);
        try {
            // call() must return a TaskResult. If it is already done, the listener is invoked
            // right away; otherwise it is added to the result's listeners. Both the check and the
            // add happen under result.lock.
            var result = (TaskResult) task.call();
            synchronized (result.lock) {
                var done = false;
                synchronized (result.lock) {
                    done = result.done;
                }
                if (done)
                    bridge.onResult(result);
                else
                    result.listeners.add(bridge);
            }
        } catch (CancellationException ignored) {
            callback.onCancelled();
        } catch (Exception any) {
            callback.onFailure(any);
        }
    }

    @SuppressWarnings("unchecked")
    private void queueResult() {
        var q = (ResultQueue) target;
        var v = (FutureResult) payload;
        synchronized (q) {
            // Until the results list exists, the raw FutureResult waits in pending. Once it
            // exists, the value is taken with get() while the queue lock is held.
            if (q.results == null)
                q.pending.add(v);
            else
                q.results.add(v.get());
        }
    }

    private void registerCallback() {
        var sessionBridge = (SessionBridge) target;
        var cb = (SessionBinder) payload;
        // Each call replaces the bridge's holder with a new ObjectHolder built from the same
        // context.
        sessionBridge.holder = new ObjectHolder(sessionBridge.context, cb);
        var seat = sessionBridge.holder;
        var record = sessionBridge.record;
        var handler = sessionBridge.session.handler;
        // Set.add returns false for a record already present. That case only logs a warning and
        // registers nothing.
        if (((Set) seat.extra).add(record)) {
            if (handler == null)
                handler = new Handler();
            record.attach(handler);
            var page = (mediasession.MediaSessionImpl) seat.value;
            page.controller.registerCallback(record.binder, handler);
            synchronized (page.lock) {
                // With an interface available, the entry is created, stored in the callbacks map
                // and registered remotely, then record.dispatch(13, ...) runs. A RemoteException
                // or SecurityException is logged, and the map entry stays in place.
                var ime = page.provider.obtainInterface();
                if (ime != null) {
                    record.entry = new IndexEntry(record);
                    var entry = record.entry;
                    page.callbacks.put(record, entry);
                    try {
                        ime.registerEntry(entry);
                        record.dispatch(13, null, null);
                    } catch (RemoteException | SecurityException any) {
                        Log.e("MediaControllerCompat", "Dead object in registerCallback.", any);
                    }
                } else {
                    // Without an interface the record keeps no entry and waits in the pending
                    // list.
                    record.entry = null;
                    page.pending.add(record);
                }
            }
        } else {
            Log.w("MediaControllerCompat", "the callback has already been registered");
        }
    }
}
