/*
 * Runs one of several deferred jobs, picked by the integer kind, with inputs held in four untyped
 * slots whose meaning changes from kind to kind. Kind 0 checks that the services are available and
 * then posts a kind 5 task through runOnService, which performs the remote bundling call. Other
 * measurement kinds collect queued upload batches under backoff and retry timing, save or clear
 * default event parameters with a possible backfill, send requests to the service, and log an
 * automatic event. The rest start a view animation, close a nested menu popup before acting on an
 * entry, and remove a media browser subscription. Several kinds call checkOnWorkerThread and
 * checkInitialized on the client before using it.
 */
package app.measurement;

import android.animation.ValueAnimator;
import android.content.ContentValues;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Messenger;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;

import binder.ServiceBinder;

import com.google.android.gms.internal.measurement.dc_2;
import com.google.android.gms.internal.measurement.ec_2;
import com.google.android.gms.internal.measurement.fc_2;
import com.google.android.gms.internal.measurement.gc_2;
import com.google.android.gms.internal.measurement.ia_2;
import com.google.android.gms.internal.measurement.j2_2;
import com.google.android.gms.internal.measurement.n9_2;
import com.google.android.gms.internal.measurement.q1_2;
import com.google.android.gms.internal.measurement.q9_2;
import com.google.android.gms.internal.measurement.v7_2;
import com.google.android.gms.internal.measurement.y2_2;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import media.BrowserService;
import media.ClientCallbacks;
import media.ClientConnection;

import util.ValuePair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class DispatchTask implements Runnable {
    /**
     * Selects the branch in run: values 0 to 9 have their own cases, and any other value falls to
     * the default, which removes a media subscription.
     */
    public final int kind;
    /**
     * Each constructor decides which argument goes into which slot, and run casts the slots back
     * for each kind, so a kind paired with the wrong slot order fails with ClassCastException.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Stores the arguments in declaration order; the trailing boolean is not kept.
     */
    public DispatchTask(int kind, Object first, Object second, Object third, Object fourth, boolean ignored) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Builds the kind 1 batch-collection task; the app id goes to third and the batch callback to
     * second, matching the casts in run.
     */
    public DispatchTask(AnimationTarget target, String appId, BatchCallback batchCallback, UploadCallback uploadCallback) {
        this.kind = 1;
        this.first = target;
        this.third = appId;
        this.second = batchCallback;
        this.fourth = uploadCallback;
    }

    /**
     * Builds the kind 3 task; requireNonNull makes a null component fail here at construction
     * instead of later inside run.
     */
    public DispatchTask(AppComponent appComponent, AtomicReference atomicReference, String appId, String origin) {
        this.kind = 3;
        this.first = atomicReference;
        this.third = appId;
        this.second = origin;
        Objects.requireNonNull(appComponent);
        this.fourth = appComponent;
    }

    /**
     * Builds the kind 5 bundling task that kind 0 posts: the result receiver goes in first, the
     * parcel in second, and the client in fourth.
     */
    public DispatchTask(ServiceClient client, EventParcel eventParcel, String appId, v7_2 resultReceiver) {
        this.kind = 5;
        this.second = eventParcel;
        this.third = appId;
        this.first = resultReceiver;
        this.fourth = client;
    }

    /**
     * Builds the kind 7 automatic-event task: the event name goes in first, the parameters in
     * second, the app id in third, and the holder in fourth.
     */
    public DispatchTask(events.ComponentHolder holder, String appId, String eventName, Bundle bundle) {
        this.kind = 7;
        this.third = appId;
        this.first = eventName;
        this.second = bundle;
        this.fourth = holder;
    }

    /**
     * Puts the owner in fourth and the three values into first, second and third in argument
     * order.
     */
    public DispatchTask(Object owner, Object firstValue, Object secondValue, Object thirdValue, int kind) {
        this.kind = kind;
        this.first = firstValue;
        this.second = secondValue;
        this.third = thirdValue;
        this.fourth = owner;
    }

    /**
     * Unlike the Object overload above, the third argument goes to the third slot and the fourth
     * argument to the second slot. A String in the third position selects this more specific
     * overload, so such callers get this mapping.
     */
    public DispatchTask(Object owner, Object firstValue, String text, Object secondValue, int kind) {
        this.kind = kind;
        this.first = firstValue;
        this.third = text;
        this.second = secondValue;
        this.fourth = owner;
    }

    @Override
    public final void run() {
        // Each case casts the slots back to the types its constructor stored; case 1 leaves only
        // through the return inside its loop.
        switch (this.kind) {
            case 0:
                ServiceClient client = ((AppMeasurementDynamiteService) this.fourth).e.getServiceClient();
                v7_2 resultReceiver = (v7_2) this.first;
                EventParcel eventParcel = (EventParcel) this.second;
                String bundleAppId = (String) this.third;
                client.checkOnWorkerThread();
                client.checkInitialized();
                AppMeasurementContext appMeasurementContext = (AppMeasurementContext) client.host;
                base.HostedComponent hostedComponent = appMeasurementContext.utils;
                AppMeasurementContext.ensureInitialized(hostedComponent);
                // A non-zero status from getStatus counts as unavailable; the receiver is still
                // answered, with an empty byte array, before returning.
                if (availability.ServicesAvailability.INSTANCE.getStatus(
                        ((AppMeasurementContext) hostedComponent.host).appContext, 12451000) != 0) {
                    DiagnosticLogger unavailableLogger = appMeasurementContext.logger;
                    AppMeasurementContext.ensureLoggerInitialized(unavailableLogger);
                    unavailableLogger.warning.log("Not bundling data. Service unavailable or out of date");
                    MeasurementUtils unavailableUtils = appMeasurementContext.utils;
                    AppMeasurementContext.ensureInitialized(unavailableUtils);
                    unavailableUtils.sendBytes(resultReceiver, new byte[0]);
                    return;
                }
                // The actual bundling call happens in the kind 5 task, which runOnService runs
                // against the connected service.
                client.runOnService(new DispatchTask(client, eventParcel, bundleAppId, resultReceiver));
                return;
            case 1:
                AnimationTarget target = (AnimationTarget) this.first;
                String packageName = (String) this.third;
                BatchCallback batchCallback = (BatchCallback) this.second;
                UploadCallback uploadCallback = (UploadCallback) this.fourth;
                ServiceComponent component = target.serviceComponent;
                // The component is checked for running, worker thread and initialization before
                // its config and store are read.
                component.verifyRunning();
                component.getScheduler().checkOnWorkerThread();
                component.verifyInitialized();
                // When the flag is on for this app, a ScheduledAppTask is also posted; it is
                // independent of the batch list built here.
                if (component.getConfig().isEnabled(packageName, Flags.SGTM_TASK)) {
                    component.getScheduler().post(new ScheduledAppTask(component, packageName, 0));
                }
                n9_2 batchStore = component.store;
                ServiceComponent.ensureInitialized(batchStore);
                // Loads at most the MAX_BATCHES flag value of queued batches for the app, passing
                // the caller's batch callback to the store.
                List<QueuedBatch> queuedBatches = batchStore.C1(packageName, batchCallback,
                        (Integer) Flags.MAX_BATCHES.get(null));

                // Holds the batches that pass every check. Batches skipped for backoff, retry
                // timing or parse errors are left out, and an empty list is still sent to the
                // client.
                ArrayList arrayList = new ArrayList();
                Iterator<QueuedBatch> iterator = queuedBatches.iterator();

                // The nested loops exit only through the return once the iterator is exhausted;
                // each continue moves on to the next queued batch.
                while (true) {
                    while (true) {
                        if (!iterator.hasNext()) {
                            ResultListParcel resultListParcel = new ResultListParcel(arrayList);

                            try {
                                // A RemoteException here is logged and not rethrown, so the task
                                // ends normally whether or not the client received the list.
                                uploadCallback.onUploadBatches(resultListParcel);
                                component.getLogger().verbose.logWithArgs(packageName, arrayList.size(), "[sgtm] Sending queued upload batches to client. appId, count");
                            } catch (RemoteException sendException) {
                                component.getLogger().error.logWithArgs(packageName, sendException, "[sgtm] Failed to return upload batches for app");
                            }

                            return;
                        }

                        QueuedBatch queuedBatch = iterator.next();
                        String url = queuedBatch.url;
                        long lastUploadMillis = queuedBatch.lastUploadMillis;
                        long rowId = queuedBatch.rowId;

                        // Backoff is checked per destination URL, so batches for other URLs of the
                        // same app can still be sent.
                        if (!component.isUploadAllowed(packageName, url)) {
                            component.getLogger().verbose.logWithThreeArgs("[sgtm] batch skipped due to destination in backoff. " +
                                    "appId, rowId, url", packageName, rowId, queuedBatch.url);
                        } else {
                            int retryCount = queuedBatch.retryCount;
                            // A batch with retryCount 0 skips all timing checks and is sent at
                            // once.
                            if (retryCount > 0) {
                                int maxRetries = (Integer) Flags.MAX_RETRIES.get(null);
                                // A non-positive MAX_RETRIES turns this limit off; otherwise any
                                // batch whose retryCount exceeds it is skipped.
                                if (maxRetries > 0 && retryCount > maxRetries) {
                                    component.getLogger().verbose.logWithThreeArgs("[sgtm] batch skipped waiting for next retry. " +
                                            "appId, rowId, lastUploadMillis", packageName, rowId, lastUploadMillis);
                                    continue;
                                }

                                long backoffMillis = (Long) Flags.RETRY_BASE_MILLIS.get(null);
                                // retryDelayMillis starts as the cap and is replaced by the
                                // doubled base only when the loop runs out of attempts below the
                                // cap.
                                long retryDelayMillis = (Long) Flags.RETRY_MAX_MILLIS.get(null);

                                // Doubles the base delay once per earlier retry; the cap is kept once reached or on overflow.
                                int attempt = 1;
                                // Example with base 1000 and cap 10000: retryCount 1 keeps 1000,
                                // and retryCount 3 doubles twice to 4000. With retryCount 5, the
                                // fourth doubling reaches 16000, which is at least the cap, so the
                                // delay stays 10000. A sum that overflows to a negative value also
                                // keeps the cap.
                                while (true) {
                                    if (attempt >= retryCount) {
                                        retryDelayMillis = backoffMillis;
                                        break;
                                    }
                                    backoffMillis += backoffMillis;
                                    if (backoffMillis >= retryDelayMillis || backoffMillis < 0L) {
                                        break;
                                    }
                                    attempt++;
                                }

                                component.getClock().getClass();
                                // The batch waits until the delay has passed since its last
                                // upload: with the last upload at t and a delay of 4000 ms, it is
                                // skipped until t + 4000.
                                if (System.currentTimeMillis() < (retryDelayMillis + lastUploadMillis)) {
                                    component.getLogger().verbose.logWithThreeArgs("[sgtm] batch skipped waiting for next retry. appId, " +
                                            "rowId, lastUploadMillis", packageName, rowId, lastUploadMillis);
                                    continue;
                                }
                            }

                            Bundle headerBundle = new Bundle();

                            Map.Entry bundleEntry;
                            // Copies every header into the Bundle as a string pair; keys and
                            // values are cast to String, so a non-String entry throws
                            // ClassCastException.
                            for(Iterator entryIterator = queuedBatch.headers.entrySet().iterator(); entryIterator.hasNext(); headerBundle.putString((String) bundleEntry.getKey(), (String) bundleEntry.getValue())) {
                                bundleEntry = (Map.Entry) entryIterator.next();
                            }

                            long batchRowId = queuedBatch.rowId;
                            q1_2 batchType = queuedBatch.batchType;
                            String batchUrl = queuedBatch.url;
                            ia_2 uploadKind = queuedBatch.uploadKind;
                            long creationTimestamp = queuedBatch.creationTimestamp;
                            // The parse below reads uploadBatch.payload as this constructor set
                            // it, then overwrites it with the stamped bytes.
                            UploadBatch uploadBatch = new UploadBatch(batchRowId, batchType.a(), batchUrl, headerBundle, uploadKind.x, creationTimestamp, "");

                            try {
                                // A y2_2 thrown on bytes that cannot be parsed skips only this
                                // batch and is logged with the app id.
                                j2_2 batchBuilder = (dc_2) YouTubeLoginView.mergeFromBytes(ec_2.B(), uploadBatch.payload);

                                // Stamps every bundle of the batch with the current upload time.
                                for(int i = 0; i < ((ec_2) batchBuilder.y).v(); ++i) {
                                    // Each bundle is copied into its own builder, given the new
                                    // time, and written back at index i, so the number of bundles
                                    // stays the same.
                                    j2_2 bundleBuilder = (fc_2) ((ec_2) batchBuilder.y).w(i).l();
                                    component.getClock().getClass();
                                    long currentTimeMillis = System.currentTimeMillis();
                                    bundleBuilder.b();
                                    ((gc_2) bundleBuilder.y).l0(currentTimeMillis);
                                    batchBuilder.b();
                                    ((ec_2) batchBuilder.y).D(i, (gc_2) bundleBuilder.e());
                                }

                                // The stamped batch is serialized and replaces the stored bytes,
                                // so the client gets the updated timestamps.
                                uploadBatch.payload = ((ec_2) batchBuilder.e()).a();
                                // Level 2 is Log.VERBOSE, so the debug dump is built only when
                                // verbose logging is enabled for the logger's tag.
                                if (Log.isLoggable(component.getLogger().getLogTag(), 2)) {
                                    YouTubeLoginView loginView = component.loginView;
                                    ServiceComponent.ensureInitialized(loginView);
                                    uploadBatch.debugDump = loginView.toDebugString((ec_2) batchBuilder.e());
                                }
                            } catch (y2_2 parseException) {
                                component.getLogger().warning.logWithArg("Failed to parse queued batch. appId", packageName);
                                continue;
                            }

                            arrayList.add(uploadBatch);
                        }
                    }
                }
            case 2:
                AnimationTarget animationTarget = (AnimationTarget) this.first;
                Bundle bundle = (Bundle) this.second;
                String paramsAppId = (String) this.third;
                AppMetadata appMetadata = (AppMetadata) this.fourth;
                ServiceComponent component3 = animationTarget.serviceComponent;
                // An empty bundle only deletes the app's row in default_event_params and returns,
                // so no backfill is attempted.
                if (bundle.isEmpty()) {
                    n9_2 clearStore = component3.store;
                    ServiceComponent.ensureInitialized(clearStore);
                    clearStore.s1();
                    clearStore.u1();
                    try {
                        clearStore.l2().execSQL("delete from default_event_params where app_id=?", new String[]{paramsAppId});
                    } catch (SQLiteException clearException) {
                        DiagnosticLogger clearLogger = ((AppMeasurementContext) clearStore.y).logger;
                        AppMeasurementContext.ensureLoggerInitialized(clearLogger);
                        clearLogger.error.logWithArg("Error clearing default event params", clearException);
                    }
                    return;
                }

                n9_2 paramsStore = component3.store;
                ServiceComponent.ensureInitialized(paramsStore);
                AppMeasurementContext storeContext = (AppMeasurementContext) paramsStore.y;

                paramsStore.s1();
                paramsStore.u1();
                // Wraps the bundle in an EventRecord named dep with zero counters, then encodes it
                // through toEventProto; the table stores those bytes.
                EventRecord eventRecord = new EventRecord((AppMeasurementContext) paramsStore.y, "", paramsAppId, "dep", 0, 0, 0L, bundle);
                YouTubeLoginView paramsView = paramsStore.C.loginView;
                ServiceComponent.ensureInitialized(paramsView);
                byte[] encodedParams = paramsView.toEventProto(eventRecord).a();
                DiagnosticLogger paramsLogger = storeContext.logger;
                AppMeasurementContext.ensureLoggerInitialized(paramsLogger);
                paramsLogger.verbose.logWithArgs(paramsAppId, encodedParams.length, "Saving default event parameters, appId, data size");
                ContentValues contentValues = new ContentValues();
                contentValues.put("app_id", paramsAppId);
                contentValues.put("parameters", encodedParams);
                try {
                    // Conflict mode 5 is SQLiteDatabase.CONFLICT_REPLACE, so a conflicting row is
                    // replaced. A -1 result is logged as a failure with the app id obscured.
                    if (paramsStore.l2().insertWithOnConflict("default_event_params", (String) null, contentValues, 5) == -1) {
                        AppMeasurementContext.ensureLoggerInitialized(paramsLogger);
                        paramsLogger.error.logWithArg("Failed to insert default event parameters (got -1). appId", DiagnosticLogger.obscureAppId(paramsAppId));
                    }
                } catch (SQLiteException storeException) {
                    AppMeasurementContext.ensureLoggerInitialized(paramsLogger);
                    paramsLogger.error.logWithArgs(DiagnosticLogger.obscureAppId(paramsAppId), storeException,
                            "Error storing default event parameters. appId");
                }

                n9_2 backfillStore = component3.store;
                ServiceComponent.ensureInitialized(backfillStore);
                long paramsTimestamp = appMetadata.paramsTimestamp;

                // Backfills only when internal events exist since the timestamp and no regular ones do.
                try {
                    String nonInternalQuery = "select count(*) from raw_events " +
                            "where app_id=? and timestamp >= ? and name not like '!_%' escape '!' limit 1;";
                    String[] queryArgs = {paramsAppId, String.valueOf(paramsTimestamp)};

                    // Returns early when any non-internal event exists at or after the timestamp,
                    // or when no internal one does. The '!' escape makes the underscore in '!_%'
                    // literal, so an internal event is one whose name starts with an underscore.
                    if (backfillStore.O1(nonInternalQuery, queryArgs, 0L) > 0L || backfillStore.O1("select count(*) from raw_events " +
                                    "where app_id=? and timestamp >= ? and name like '!_%' escape '!' limit 1;",
                            new String[]{paramsAppId, String.valueOf(paramsTimestamp)}, 0L) <= 0L) {
                        return;
                    }
                } catch (SQLiteException backfillException) {
                    DiagnosticLogger backfillLogger = ((AppMeasurementContext) backfillStore.y).logger;
                    AppMeasurementContext.ensureLoggerInitialized(backfillLogger);
                    backfillLogger.error.logWithArg("Error checking backfill conditions", backfillException);
                    return;
                }

                n9_2 backfillTarget = component3.store;
                ServiceComponent.ensureInitialized(backfillTarget);
                // Reached only when the check passed; a2 gets the app id, the cutoff timestamp and
                // the new parameters.
                backfillTarget.a2(paramsAppId, paramsTimestamp, null, bundle);
                return;
            case 3:
                String propertyAppId = (String) this.third;
                String propertyOrigin = (String) this.second;
                // Resolves the client through the component's host. It queues a ServiceRequest
                // with the AtomicReference that receives the result, the app id, the origin and
                // app metadata built with false.
                ServiceClient propertyClient = ((AppMeasurementContext) ((AppComponent) this.fourth).host).getServiceClient();
                AtomicReference atomicReference = (AtomicReference) this.first;
                propertyClient.checkOnWorkerThread();
                propertyClient.checkInitialized();
                propertyClient.runOnService(
                        new ServiceRequest(propertyClient,
                                atomicReference,
                                propertyAppId,
                                propertyOrigin,
                                propertyClient.buildAppMetadata(false),
                                0)
                );
                return;
            case 4:
                ServiceClient requestClient = ((AppMeasurementDynamiteService) this.fourth).e.getServiceClient();
                v7_2 requestReceiver = (v7_2) first;
                String requestAppId = (String) this.third;
                String requestOrigin = (String) this.second;
                requestClient.checkOnWorkerThread();
                requestClient.checkInitialized();
                // Builds the same kind of request as kind 3, but the answer goes to the v7_2
                // receiver instead of an AtomicReference.
                requestClient.runOnService(new ServiceRequest(requestClient, requestAppId, requestOrigin, requestClient.buildAppMetadata(false), requestReceiver));
                return;
            case 5:
                v7_2 bundleReceiver = (v7_2) this.first;
                ServiceClient bundleClient = (ServiceClient) this.fourth;

                // Stays null unless bundleEvent returns, so the finally block sends null on both
                // the missing-service path and the RemoteException path.
                byte[] bundledBytes = null;
                try {
                    RemoteMeasurementService remoteMeasurementService = bundleClient.service;
                    // The early return still runs the finally block, which forwards the bytes that
                    // bundleEvent returned.
                    if (remoteMeasurementService != null) {
                        bundledBytes = remoteMeasurementService.bundleEvent((EventParcel) this.second, (String) this.third);
                        bundleClient.onServiceCallDone();
                        return;
                    }

                    DiagnosticLogger discardLogger = ((AppMeasurementContext) bundleClient.host).logger;
                    AppMeasurementContext.ensureLoggerInitialized(discardLogger);
                    discardLogger.error.log("Discarding data. Failed to send event to service to bundle");
                } catch (RemoteException remoteException) {
                    DiagnosticLogger failureLogger = ((AppMeasurementContext) bundleClient.host).logger;
                    AppMeasurementContext.ensureLoggerInitialized(failureLogger);
                    failureLogger.error.logWithArg("Failed to send event to the service to bundle", remoteException);
                } finally {
                    // The receiver is always answered, with null when nothing was bundled.
                    MeasurementUtils resultUtils = ((AppMeasurementContext) bundleClient.host).utils;
                    AppMeasurementContext.ensureInitialized(resultUtils);
                    resultUtils.sendBytes(bundleReceiver, bundledBytes);
                }
                return;
            case 6:
                ServiceClient batchClient = (ServiceClient) this.first;
                AtomicReference batchesReference = (AtomicReference) this.second;
                AppMetadata batchMetadata = (AppMetadata) this.third;
                BatchCallback batchRequest = (BatchCallback) this.fourth;
                // The reference's monitor is held for the whole call. Only the RemoteException
                // path calls notifyAll here, waking threads waiting on the reference.
                synchronized (batchesReference) {
                    try {
                        RemoteMeasurementService batchService = batchClient.service;
                        if (batchService == null) {
                            DiagnosticLogger missingLogger = ((AppMeasurementContext) batchClient.host).logger;
                            AppMeasurementContext.ensureLoggerInitialized(missingLogger);
                            missingLogger.error.log("[sgtm] Failed to get upload batches; not connected to service");
                        } else {
                            // The receiver that the service calls back gets the client and the
                            // shared reference.
                            batchService.getUploadBatches(batchMetadata, batchRequest, new UploadBatchesReceiver(batchClient, batchesReference));
                            batchClient.onServiceCallDone();
                        }
                    } catch (RemoteException batchException) {
                        DiagnosticLogger exceptionLogger = ((AppMeasurementContext) batchClient.host).logger;
                        AppMeasurementContext.ensureLoggerInitialized(exceptionLogger);
                        exceptionLogger.error.logWithArg("[sgtm] Failed to get upload batches; remote exception", batchException);
                        batchesReference.notifyAll();
                        return;
                    }

                }

                return;
            case 7:
                events.ComponentHolder componentHolder = (events.ComponentHolder) this.fourth;
                ServiceComponent component2 = (ServiceComponent) componentHolder.component;
                // Uses the stored consent when the STORED_CONSENT flag is on, and otherwise the
                // fixed q9_2.k_2 value.
                q9_2 consentState =
                        component2.getConfig().isEnabled(null, Flags.STORED_CONSENT) ? component2.storedConsent : q9_2.k_2;
                MeasurementUtils eventUtils = component2.getUtils();
                String eventAppId = (String) this.third;

                String eventName = (String) this.first;

                Bundle eventParams = (Bundle) this.second;
                component2.getClock().getClass();
                long eventTimeMillis = System.currentTimeMillis();
                component2.getClock().getClass();
                // The event gets origin auto, the wall-clock time and SystemClock.elapsedRealtime,
                // read one after the other. checkNotNull rejects a null result before logging.
                EventParcel autoEvent = eventUtils.createEventParcel(eventAppId, eventName, eventParams, "auto", eventTimeMillis,
                        SystemClock.elapsedRealtime(), false, consentState);

                checks.Checks.checkNotNull(autoEvent);
                component2.logEvent(autoEvent, eventAppId);
                return;
            case 8:
                // The g1_2.h call on the view runs before the animator stored in fourth is
                // started.
                androidx.core.view.g1_2.h((View) this.first, (androidx.core.view.l1_2) this.second,
                        (androidx.core.view.c1_2) this.third);
                ((ValueAnimator) this.fourth).start();
                return;
            case 9:
                menu.NestedMenuPopup nestedPopup = (menu.NestedMenuPopup) ((popup.PopupCallback) this.fourth).popup;
                menu.MenuEntry menuEntry = (menu.MenuEntry) this.second;
                menu.PopupInfo popupInfo = (menu.PopupInfo) this.first;

                // A null popupInfo skips closing. Otherwise closeImmediately is set only around
                // close(false) and reset right after, so it affects just this close.
                if (popupInfo != null) {
                    nestedPopup.closeImmediately = true;
                    popupInfo.menu.close(false);
                    nestedPopup.closeImmediately = false;
                }

                // The entry's action runs only when the entry is enabled and has a submenu; null
                // and 4 are passed as given.
                if (menuEntry.isEnabled() && menuEntry.hasSubMenu()) {
                    ((menu.MenuModel) this.third).performItemAction(menuEntry, null, 4);
                }

                return;
            default:
                String subscriptionId = (String) this.third;
                // Finds the caller's connection by its messenger binder; an unknown callback only
                // logs a warning and returns.
                IBinder callbackBinder = ((Messenger) ((ClientCallbacks) this.first).messenger).getBinder();
                ServiceBinder serviceBinder = (ServiceBinder) this.fourth;
                ClientConnection connection = (ClientConnection) ((BrowserService) serviceBinder.service).connections.get(callbackBinder);
                if (connection == null) {
                    Log.w("MBServiceCompat", "removeSubscription for callback that isn't registered id=" + subscriptionId);
                    return;
                }

                HashMap subscriptions = connection.subscriptions;
                BrowserService browserService = (BrowserService) serviceBinder.service;
                IBinder token = (IBinder) this.second;
                browserService.getClass();

                // A null token removes the whole list under the id. Otherwise only entries whose
                // first element is the same token object, compared with ==, are removed.
                boolean removed = false;
                try {
                    if (token == null) {
                        removed = subscriptions.remove(subscriptionId) != null;
                    } else {
                        List list = (List) subscriptions.get(subscriptionId);
                        if (list != null) {
                            Iterator it = list.iterator();

                            // removed is copied from found after each pass, so it ends true if any
                            // entry matched. The loop keeps going and removes every match, not
                            // just the first.
                            for(boolean found = false; it.hasNext(); removed = found) {
                                if (token == ((ValuePair) it.next()).first) {
                                    it.remove();
                                    found = true;
                                }
                            }

                            // An id whose list becomes empty is removed from the map.
                            if (list.isEmpty()) {
                                subscriptions.remove(subscriptionId);
                            }
                        }
                    }
                } finally {
                    // Clearing currentConnection in finally resets it even if the removal throws.
                    browserService.currentConnection = null;
                }

                // When nothing was removed, including an id with no list at all, the only result
                // is a warning.
                if (!removed) {
                    Log.w("MBServiceCompat", "removeSubscription called for " + subscriptionId + " which is not subscribed");
                }

                return;
        }
    }
}
