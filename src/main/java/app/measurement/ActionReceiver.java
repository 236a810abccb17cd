/*
 * Routes each broadcast to one of several handlers, chosen by the kind fixed at construction, and
 * each handler casts target to the type it needs. Kind 0 checks a measurement broadcast and passes
 * work to the batch service. Kind 1 parses the intent for a callback, and kind 2 hands a battery
 * intent to a reader view. Kind 3 sends proxy changes to the listener's thread, kind 5 turns
 * power, battery and storage actions into a true or false status, and kind 6 marks a player
 * unavailable. Kind 7 defers work to an executor, and any other kind forwards media button key
 * events.
 */
package app.measurement;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import capabilities.IntentParser;
import capabilities.ReceiverCallback;
import com.facebook.react.devsupport.i_2;
import com.google.android.gms.internal.measurement.u9_2;
import com.welrania.app.feature.learning.ReaderShellView;
import compat.MediaButtonWrapper;
import constraints.BatteryConstants;
import constraints.PowerConstants;
import constraints.StatusHandler;
import constraints.StorageConstants;
import app.dispatch3.RunnableTask;
import executors.TaskExecutorHolder;
import logging.Logger;
import app.media.MpvPlayer;
import player.MediaHolder;
import proxy.ProxyTask;
import runtime.Intrinsics;
import session.SessionWrapper;

import java.util.Objects;

import org.chromium.base.TraceEvent;
import org.chromium.net.ProxyChangeListener;

public final class ActionReceiver extends BroadcastReceiver {
    public final Object target;
    // Selects which of the merged receiver behaviours onReceive() performs.
    public final int kind;

    /**
     * Sets the same two fields as the two-argument constructor, but takes target first.
     */
    public ActionReceiver(Object target, boolean d, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public ActionReceiver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action;

        switch (kind) {
            case 0:
                AppMeasurementContext measurement = (AppMeasurementContext) target;
                // A null intent, a null action, or any action other than the batches-available one
                // logs an error and returns without touching the batch service.
                if (intent == null) {
                    AppMeasurementContext.checkInitialized(measurement.logger);
                    measurement.logger.errorLog.log("App receiver called with null intent");
                    return;
                }
                action = intent.getAction();
                if (action == null) {
                    AppMeasurementContext.checkInitialized(measurement.logger);
                    measurement.logger.errorLog.log("App receiver called with null action");
                    return;
                }
                // The hash comparison is a cheap first test; equals then confirms the exact action
                // string, so a matching hash alone is not enough.
                if (action.hashCode() != 1279883384 || !action.equals("com.google.android.gms.measurement.BATCHES_AVAILABLE")) {
                    AppMeasurementContext.checkInitialized(measurement.logger);
                    measurement.logger.errorLog.log("App receiver called with unknown action");
                    return;
                }
                // Only the batches-available action gets here; the batch service is checked for
                // initialisation before a CacheItem built with this receiver is handed to it.
                AppMeasurementContext.checkInitialized(measurement.logger);
                measurement.logger.verboseLog.log("[sgtm] App Receiver notified batches are available");
                u9_2 batchService = measurement.batchService;
                AppMeasurementContext.checkInitialized(batchService);
                batchService.C1(new CacheItem(5, this));
                return;

            case 1:
                // Skips the sticky broadcast that is replayed at registration, so the callback
                // only sees broadcasts sent after the receiver was registered.
                if (isInitialStickyBroadcast()) {
                    return;
                }
                ReceiverCallback callback = (ReceiverCallback) target;
                // The parser gets the context and intent together with the callback's own source
                // and filter.
                callback.handle(IntentParser.parse(context, intent, callback.source, callback.filter));
                return;
            case 2:
                ReaderShellView readerView = (ReaderShellView) target;
                // The intent is stored before sendDeviceStatus is called, so the view's field
                // already holds this broadcast during that call.
                readerView.batteryIntent = intent;
                readerView.sendDeviceStatus();
                return;
            case 3:
                // Try-with-resources closes the trace scope on every exit; actions other than
                // PROXY_CHANGE are ignored inside it.
                try (TraceEvent event = TraceEvent.scoped("ProxyBroadcastReceiver#onReceive")) {
                    if ("android.intent.action.PROXY_CHANGE".equals(intent.getAction())) {
                        ProxyChangeListener listener = (ProxyChangeListener) target;
                        // The task carries both the listener and the intent, so it can run on
                        // either of the threads chosen below.
                        ProxyTask task = new ProxyTask(26);
                        task.listener = listener;
                        task.intent = intent;
                        // Run directly on the listener's looper, otherwise hand over to its handler.
                        if (listener.mLooper == Looper.myLooper()) {
                            task.run();
                        } else {
                            listener.mHandler.post(task);
                        }
                    }
                }
                return;
            case 4:
                ((i_2) target).h();
                return;
            case 5:
                // Throws at once if either argument is null, before the handler is touched.
                Intrinsics.checkNotNullParameter("context", context);
                Intrinsics.checkNotNullParameter("intent", intent);
                StatusHandler handler = (StatusHandler) this.target;
                // The mode picks the status family: 0 is power, 1 is battery, and anything else is
                // storage. Each family maps its known actions to TRUE or FALSE and ignores every
                // other action.
                switch (handler.mode) {
                    case 0:
                        action = intent.getAction();
                        if (action == null) {
                            return;
                        }
                        Logger.get().log(PowerConstants.TAG, "Received ".concat(action));
                        switch (action) {
                            // CHARGING and POWER_CONNECTED both report TRUE, and DISCHARGING and
                            // POWER_DISCONNECTED both report FALSE, so either action of a pair
                            // gives the same status.
                            case "android.os.action.CHARGING":
                                handler.onStatus(Boolean.TRUE);
                                return;
                            case "android.os.action.DISCHARGING":
                                handler.onStatus(Boolean.FALSE);
                                return;
                            case "android.intent.action.ACTION_POWER_CONNECTED":
                                handler.onStatus(Boolean.TRUE);
                                return;
                            case "android.intent.action.ACTION_POWER_DISCONNECTED":
                                handler.onStatus(Boolean.FALSE);
                                return;
                            default:
                                return;
                        }
                    case 1:
                        if (intent.getAction() == null) {
                            return;
                        }
                        Logger.get().log(BatteryConstants.TAG, "Received " + intent.getAction());
                        // The action is read again after logging and null-checked a second time
                        // before the switch.
                        action = intent.getAction();
                        if (action == null) {
                            return;
                        }
                        switch (action) {
                            case "android.intent.action.BATTERY_OKAY":
                                handler.onStatus(Boolean.TRUE);
                                return;
                            case "android.intent.action.BATTERY_LOW":
                                handler.onStatus(Boolean.FALSE);
                                return;
                            default:
                                return;
                        }
                    default:
                        if (intent.getAction() == null) {
                            return;
                        }
                        Logger.get().log(StorageConstants.TAG, "Received " + intent.getAction());
                        action = intent.getAction();
                        if (action == null) {
                            return;
                        }
                        switch (action) {
                            // For storage, the low action maps to FALSE and the OK action to TRUE,
                            // the reverse of the order in which the cases are listed.
                            case "android.intent.action.DEVICE_STORAGE_LOW":
                                handler.onStatus(Boolean.FALSE);
                                return;
                            case "android.intent.action.DEVICE_STORAGE_OK":
                                handler.onStatus(Boolean.TRUE);
                                return;
                            default:
                                return;
                        }
                }
            case 6:
                Intrinsics.checkNotNullParameter("context", context);
                Intrinsics.checkNotNullParameter("intent", intent);
                // Any broadcast that reaches this kind marks the player unavailable; the action is
                // never examined.
                MpvPlayer player = (MpvPlayer) target;
                player.setAvailable(false);
                return;
            case 7:
                ((TaskExecutorHolder) this.target).executor.execute(new RunnableTask(14, this, context));
                return;
            default:
                // Every kind not handled above lands here. Only MEDIA_BUTTON intents that carry a
                // KeyEvent extra are acted on; anything else returns without effect.
                action = intent.getAction();
                if (Objects.equals(action, "android.intent.action.MEDIA_BUTTON")) {
                    KeyEvent keyEvent = (KeyEvent) intent.getParcelableExtra("android.intent.extra.KEY_EVENT");
                    if (keyEvent == null) {
                        return;
                    }
                    // Unwraps the holder's session reference, whose impl must be a
                    // MediaButtonWrapper, and dispatches the key event to its media session.
                    MediaButtonWrapper wrapper = (MediaButtonWrapper) ((SessionWrapper) ((MediaHolder) target).sessionRef.value).impl;
                    wrapper.mediaSession.dispatchMediaButtonEvent(keyEvent);
                    return;
                }
        }

        return;
    }
}
