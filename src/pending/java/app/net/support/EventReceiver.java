/*
 * Routes Android broadcasts by the type fixed at construction. Type 0 handles proxy changes. Type
 * 1 handles power, battery-low or storage state through a BatteryMonitor. Type 2 makes a call on
 * the target, and type 3 hands work to an executor. Type 4 handles media buttons, and any other
 * value sends status to a ReceiverCallback. The target is cast to the class its type expects, so
 * type and target must be built to match or onReceive throws ClassCastException. Every branch
 * returns, so no case falls into the next.
 */
package app.net.support;

import tasks.DispatchRunnable;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import java.util.Objects;

import org.chromium.base.TraceEvent;
import org.chromium.net.ProxyChangeListener;

import trackers.BatteryMonitor;
import trackers.BatteryLowLogTag;
import trackers.PowerLogTag;
import trackers.StorageLogTag;

import media.MediaControllerHolder;
import session.MediaSessionHolder;
import app.media.compat.MediaAdapter;
import executors.ExecutorHolder;
import proxy.ProxyChangeTask;
import receivers.ReceiverCallback;
import receivers.ReceiverStatus;
import logging.LogManager;

public final class EventReceiver extends BroadcastReceiver {
    // Selects which kind of broadcast this receiver handles.
    public final int type;
    public final Object target;

    public EventReceiver(int type, Object target) {
        super();
        this.type = type;
        this.target = target;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        switch (this.type) {
            case 0:
                // Try-with-resources closes the scoped trace event on every path, including
                // actions that are not proxy changes.
                try (TraceEvent e10 = TraceEvent.scoped("ProxyBroadcastReceiver#onReceive")) {
                    if ("android.intent.action.PROXY_CHANGE".equals(intent.getAction())) {
                        final ProxyChangeListener proxyChangeListener = (ProxyChangeListener) this.target;
                        ProxyChangeTask proxyChangeTask = new ProxyChangeTask(6);
                        proxyChangeTask.listener = proxyChangeListener;
                        proxyChangeTask.intent = intent;
                        // Runs the task at once when the broadcast arrives on the listener's own
                        // looper thread, and otherwise posts it to the listener's handler, so the
                        // task runs on that looper either way.
                        if (proxyChangeListener.mLooper == Looper.myLooper()) {
                            proxyChangeTask.run();
                        } else {
                            proxyChangeListener.mHandler.post(proxyChangeTask);
                        }
                    }
                }
                return;
            case 1:
                // BatteryMonitor.kind picks the action family. Kind 0 is power and charging, kind
                // 1 is battery low or okay, and any other value is storage low or ok. In each
                // family the good state updates with TRUE and the bad one with FALSE.
                final BatteryMonitor batteryMonitor = (BatteryMonitor) this.target;
                switch (batteryMonitor.kind) {
                    case 0:
                        // The null check comes first because "Received ".concat(null) would throw
                        // NullPointerException before anything is logged.
                        if (intent.getAction() == null) {
                            return;
                        }
                        LogManager.get().log(PowerLogTag.TAG, "Received ".concat(intent.getAction()));
                        String action = intent.getAction();
                        if (action != null) {
                            // Actions outside the four listed are logged but leave the monitor
                            // unchanged. For example, CHARGING gives update(TRUE) and DISCHARGING
                            // gives update(FALSE).
                            switch (action) {
                                case "android.intent.action.ACTION_POWER_DISCONNECTED":
                                    batteryMonitor.update(Boolean.FALSE);
                                    break;
                                case "android.os.action.DISCHARGING":
                                    batteryMonitor.update(Boolean.FALSE);
                                    break;
                                case "android.os.action.CHARGING":
                                    batteryMonitor.update(Boolean.TRUE);
                                    break;
                                case "android.intent.action.ACTION_POWER_CONNECTED":
                                    batteryMonitor.update(Boolean.TRUE);
                                    break;
                            }
                            return;
                        }
                        return;
                    case 1:
                        if (intent.getAction() == null) {
                            return;
                        }
                        LogManager.get().log(BatteryLowLogTag.TAG, "Received " + intent.getAction());
                        String action2 = intent.getAction();
                        if (action2 != null) {
                            // The hashCode switch only narrows the candidates. The equals check in
                            // each case means another action whose hash collides is ignored and
                            // does not update the monitor.
                            switch (action2.hashCode()) {
                                case -1980154005:
                                    if (action2.equals("android.intent.action.BATTERY_OKAY")) {
                                        batteryMonitor.update(Boolean.TRUE);
                                        break;
                                    }
                                    break;
                                case 490310653:
                                    if (action2.equals("android.intent.action.BATTERY_LOW")) {
                                        batteryMonitor.update(Boolean.FALSE);
                                        break;
                                    }
                                    break;
                            }
                            return;
                        }
                        return;
                    default:
                        if (intent.getAction() == null) {
                            return;
                        }
                        LogManager.get().log(StorageLogTag.TAG, "Received " + intent.getAction());
                        String action3 = intent.getAction();
                        if (action3 != null) {
                            // Same pattern as the battery branch: DEVICE_STORAGE_LOW updates with
                            // FALSE, DEVICE_STORAGE_OK with TRUE, and any other action does
                            // nothing after logging.
                            switch (action3.hashCode()) {
                                case -1181163412:
                                    if (action3.equals("android.intent.action.DEVICE_STORAGE_LOW")) {
                                        batteryMonitor.update(Boolean.FALSE);
                                        break;
                                    }
                                    break;
                                case -730838620:
                                    if (action3.equals("android.intent.action.DEVICE_STORAGE_OK")) {
                                        batteryMonitor.update(Boolean.TRUE);
                                        break;
                                    }
                                    break;
                            }
                            return;
                        }
                        return;
                }
            case 2:
                ((com.facebook.react.devsupport.h) this.target).h();
                return;
            case 3:
                ExecutorHolder executorHolder = (ExecutorHolder) this.target;
                // The intent is not passed on. The runnable gets only this receiver and the
                // context, and it runs on whatever thread the executor uses rather than inside
                // onReceive.
                executorHolder.executor.execute(new DispatchRunnable(24, this, context));
                return;
            case 4:
                // Objects.equals tolerates a null action. Only MEDIA_BUTTON intents that carry a
                // KeyEvent extra reach the controller, and a missing extra is dropped silently.
                if (Objects.equals(intent.getAction(), "android.intent.action.MEDIA_BUTTON")) {
                    KeyEvent keyEvent = (KeyEvent) intent.getParcelableExtra("android.intent.extra.KEY_EVENT");
                    if (keyEvent != null) {
                        MediaControllerHolder mediaControllerHolder = (MediaControllerHolder) this.target;
                        ((MediaSessionHolder) ((MediaAdapter) mediaControllerHolder.session.impl).primary).controller.dispatchMediaButtonEvent(keyEvent);
                        return;
                    }
                    return;
                }
                return;
            default:
                // isInitialStickyBroadcast is true while the last sticky value is replayed at
                // registration. That replay is skipped, so only broadcasts sent after registration
                // reach the callback.
                if (!isInitialStickyBroadcast()) {
                    ReceiverCallback receiverCallback = (ReceiverCallback) this.target;
                    // The status is built from the intent together with the callback's own
                    // attributes and device fields.
                    receiverCallback.onChanged(ReceiverStatus.fromIntent(context, intent, receiverCallback.attributes, receiverCallback.device));
                    return;
                }
                return;
        }
    }

    /**
     * Convenience constructor for the proxy case, equivalent to EventReceiver(0, provider).
     */
    public EventReceiver(ProxyChangeListener provider) {
        super();
        this.type = 0;
        this.target = provider;
    }
}
