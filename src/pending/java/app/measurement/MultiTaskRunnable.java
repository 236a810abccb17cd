/*
 * Packs many unrelated background jobs into one Runnable. The final kind, chosen by a constructor,
 * selects a branch of run(), and the untyped slots primary, secondary and tertiary carry that
 * branch's arguments, which the branch casts without checks. Kinds 0 to 11 work on the measurement
 * service: logging events and user properties, settling queued upload batches, storing trigger
 * entries, and calling or reporting through a remote measurement service. Kinds 12 to 24 and the
 * default branch cover image fetching, coroutine launch, app bar fling, handler posting, lifecycle
 * replay, WorkManager proxy toggling, Cronet request steps, trace-span propagation and task
 * continuations. Kind 16 also reposts itself until its scroller stops. Callers must put objects of
 * the right type in the right slot, and the constructors differ in which parameter lands in which
 * slot.
 */
package app.measurement;

import android.app.Service;
import android.app.job.JobParameters;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.Trace;
import android.text.TextUtils;
import android.view.View;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.work.impl.background.systemalarm.ConstraintProxy;
import androidx.work.impl.background.systemalarm.ConstraintProxyUpdateReceiver;

import appbar.ScrollAwareChild;
import app.dispatch.CacheRunner;
import checks.Checks;
import completion.FutureTaskHolder;
import components.ComponentToggler;
import coroutines.Builders;
import coroutines.Deferred;
import dispatch.Dispatchers;
import events.EventCallback;
import events.LearningEventFlow;
import futures.FutureSink;
import futures.FutureSource;
import futures.FutureUtils;
import handlers.CallableTask;
import handlers.DeferredMessage;
import handlers.ResultHandler;
import holders.ResultHolder;
import http.ResponseBody;
import http.ResponseInfo;
import http.ThreadMarker;
import lifecycle.LifecycleCallbacks;
import logging.Logs;
import refs.ObjectRef;
import sql.SqlBuilder;
import state.LifecycleState;
import support.EventEvaluationResult;
import support.JobServiceCompat;
import taskapi.TaskCallback;
import taskapi.TaskResult;
import time.Clock;
import tracing.CronetLog;

import com.google.android.gms.internal.measurement.ai_2;
import com.google.android.gms.internal.measurement.b8_2;
import com.google.android.gms.internal.measurement.b_2;
import com.google.android.gms.internal.measurement.d9;
import com.google.android.gms.internal.measurement.g7_2;
import com.google.android.gms.internal.measurement.hi_2;
import com.google.android.gms.internal.measurement.id_2;
import com.google.android.gms.internal.measurement.ji_2;
import com.google.android.gms.internal.measurement.n7_2;
import com.google.android.gms.internal.measurement.n9_2;
import com.google.android.gms.internal.measurement.v7_2;
import com.google.android.gms.internal.measurement.vi_2;
import com.google.android.gms.internal.measurement.wi_2;
import com.google.android.material.appbar.AppBarLayout;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReference;

import org.chromium.net.impl.CronetUrlRequest;

/**
 * A single class serves every kind, so the meaning of each slot is fixed only by the case that
 * reads it; a wrong cast surfaces as a ClassCastException inside run(), not at construction.
 */
public final class MultiTaskRunnable implements Runnable {
    // Selects the task performed by run().
    public final int kind;

    // Task arguments; what each one holds depends on kind.
    public Object primary;
    public Object secondary;
    public Object tertiary;

    /**
     * Leaves all three slots null while selecting kind 17, so primary, secondary and tertiary must
     * be assigned before the first run(); otherwise callAndPost fails on the first cast or call.
     */
    public MultiTaskRunnable() {
        this.kind = 17;
    }

    /**
     * Opens a connection for the request's URI, records when the fetch happened, and hands the
     * body stream to the consumer; the stream and connection are always released in finally,
     * whether the consumer returned or an IOException occurred.
     */
    private final void fetchStream() {
        com.facebook.imagepipeline.producers.z_2 fetcher = (com.facebook.imagepipeline.producers.z_2) tertiary;
        com.facebook.imagepipeline.producers.y_2 context = (com.facebook.imagepipeline.producers.y_2) primary;
        com.facebook.imagepipeline.producers.p0_2 consumer = (com.facebook.imagepipeline.producers.p0_2) secondary;
        InputStream bodyStream = null;
        HttpURLConnection connection = null;
        try {
            // The URI is reached through the producer context's b field, which is cast to d_2, so
            // context.b must hold that type.
            connection = fetcher.j0(((com.facebook.imagepipeline.producers.d_2) context.b).a.b, 5);
            // The timestamp comes from the fetcher's own clock and is stored before the null
            // check, so it is set even when no connection was returned.
            context.g = fetcher.c.now();
            // A null connection makes the method end silently: the consumer gets neither a stream
            // nor a failure callback.
            if (connection != null) {
                bodyStream = connection.getInputStream();
                // -1 is passed as the second argument alongside the stream; the consumer reads the
                // body synchronously here, because the stream is closed right after it returns.
                consumer.c(bodyStream, -1);
            }
        } catch (IOException e) {
            // Only IOException is routed to the consumer; a runtime exception from j0 or the
            // consumer leaves through finally without a callback.
            consumer.b(e);
        } finally {
            // Close errors are swallowed so they cannot hide a result or failure the consumer
            // already received.
            if (bodyStream != null) {
                try {
                    bodyStream.close();
                } catch (IOException e) {
                }
            }
            // Disconnect runs after the stream is closed, covering both the success and
            // IOException paths.
            if (connection != null) connection.disconnect();
        }
    }

    /**
     * Launches the flow/callback job on the deferred's coroutine context with the background
     * dispatcher added, so the job inherits that context's other elements.
     */
    private final void dispatchAsync() {
        Deferred deferred = (Deferred) primary;
        try {
            LearningEventFlow flow = (LearningEventFlow) secondary;
            EventCallback callback = (EventCallback) tertiary;
            // The j0_2 block gets the flow, the deferred and the callback; the trailing null and 4
            // are passed as they are.
            Builders.launch(deferred.coroutineContext.plus(Dispatchers.background), new androidx.lifecycle.j0_2(flow, deferred, callback, null, 4));
        } catch (Throwable t) {
            // Any Throwable thrown while building or launching the job, including a bad cast of
            // secondary or tertiary, fails the deferred instead of escaping run().
            deferred.fail(t);
        }
    }

    /**
     * Drives one frame of an app bar fling: while the behavior's scroller still yields offsets it
     * applies the new Y and reposts this same runnable for the next animation frame, forming a
     * loop that ends when computeScrollOffset returns false.
     */
    private final void continueFling() {
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) primary;
        AppBarLayout.BaseBehavior behavior = (AppBarLayout.BaseBehavior) tertiary;
        View target = (View) secondary;
        OverScroller scroller;
        // A null target or scroller ends the loop with no further work, so clearing behavior.d
        // stops an ongoing fling at the next frame.
        if (target != null && (scroller = behavior.d) != null) {
            // computeScrollOffset both advances the scroller and reports whether it is still
            // moving, so it must be called once per frame before reading getCurrY.
            if (scroller.computeScrollOffset()) {
                behavior.F(coordinatorLayout, target, behavior.d.getCurrY());
                // Reposting this object keeps the same slots, so the layout, target and behavior
                // stay fixed for the whole fling.
                target.postOnAnimation(this);
            } else {
                // At the end of the fling the target is treated as a ScrollAwareChild, so only
                // such views may be given as the target.
                ScrollAwareChild headerView = (ScrollAwareChild) target;
                behavior.G(coordinatorLayout, headerView);
                // Lift state is recomputed only for children that opted into liftOnScroll; others
                // keep their current lift state.
                if (headerView.liftOnScroll) {
                    headerView.setLifted(headerView.shouldLift(AppBarLayout.BaseBehavior.A(coordinatorLayout)));
                }
            }
        }
    }

    /**
     * Runs the callable on the current thread and posts its result to the given Handler so the
     * ResultHandler receives it on the handler's thread.
     */
    private final void callAndPost() {
        CallableTask task = (CallableTask) primary;
        ResultHandler handler = (ResultHandler) secondary;
        Handler h = (Handler) tertiary;
        // Starts as null so that a failing call still produces a message.
        Object result = null;
        try {
            // Exceptions from call() are dropped, so the handler cannot tell a failure apart from
            // a call that returned null.
            result = task.call();
        } catch (Exception e) {
        }
        // The message always carries code 1 and is posted even after a failure, so the handler
        // side runs exactly once per run().
        h.post(new DeferredMessage(1, handler, result));
    }

    /**
     * Replays lifecycle callbacks up to the level recorded in state, in creation order: for
     * example, level 3 calls onCreate, onStart and onResume, and level 5 calls all five.
     */
    private final void dispatchLifecycle() {
        LifecycleCallbacks lifecycle = (LifecycleCallbacks) primary;
        LifecycleState state = (LifecycleState) tertiary;
        // onCreate needs level above zero; level 0 or a negative level triggers no callback.
        if (state.level > 0) {
            Bundle b = (Bundle) state.savedState;
            // The saved-state Bundle, when present, is searched under the key held in secondary;
            // with no saved state onCreate gets null rather than an empty bundle.
            lifecycle.onCreate(b != null ? b.getBundle((String) secondary) : null);
        }
        // Each later callback checks its own threshold independently, so a level above 5 behaves
        // like 5.
        if (state.level >= 2) lifecycle.onStart();
        if (state.level >= 3) lifecycle.onResume();
        if (state.level >= 4) lifecycle.onForeground();
        if (state.level >= 5) lifecycle.onInteractive();
    }

    /**
     * Handles a proxy-update broadcast: reads four enable flags from the intent, logs them, and
     * enables or disables the matching ConstraintProxy receiver components.
     */
    private final void updateProxies() {
        BroadcastReceiver.PendingResult result = (BroadcastReceiver.PendingResult) tertiary;
        Context ctx = (Context) secondary;
        Intent intent = (Intent) primary;
        try {
            // Each flag defaults to false, so an intent missing an extra disables that proxy
            // rather than leaving it unchanged.
            boolean batteryNotLowProxyEnabled = intent.getBooleanExtra("KEY_BATTERY_NOT_LOW_PROXY_ENABLED", false);
            boolean batteryChargingProxyEnabled = intent.getBooleanExtra("KEY_BATTERY_CHARGING_PROXY_ENABLED", false);
            boolean storageNotLowProxyEnabled = intent.getBooleanExtra("KEY_STORAGE_NOT_LOW_PROXY_ENABLED", false);
            boolean networkStateProxyEnabled = intent.getBooleanExtra("KEY_NETWORK_STATE_PROXY_ENABLED", false);
            String sb = "Updating proxies: " + "(BatteryNotLowProxy (" + batteryNotLowProxyEnabled + "), " + "BatteryChargingProxy (" + batteryChargingProxyEnabled + "), " + "StorageNotLowProxy (" + storageNotLowProxyEnabled + "), " + "NetworkStateProxy (" + networkStateProxyEnabled + "), ";
            // The message is built in full before logging, so it is assembled even when debug
            // output is off.
            Logs.get().debug(ConstraintProxyUpdateReceiver.a, sb);
            // The four toggles run in a fixed order; if one throws, the later ones are skipped,
            // but the broadcast is still finished.
            ComponentToggler.setEnabled(ctx, ConstraintProxy.BatteryNotLowProxy.class, batteryNotLowProxyEnabled);
            ComponentToggler.setEnabled(ctx, ConstraintProxy.BatteryChargingProxy.class, batteryChargingProxyEnabled);
            ComponentToggler.setEnabled(ctx, ConstraintProxy.StorageNotLowProxy.class, storageNotLowProxyEnabled);
            ComponentToggler.setEnabled(ctx, ConstraintProxy.NetworkStateProxy.class, networkStateProxyEnabled);
        } finally {
            // finish() is in finally so the pending broadcast is released on every path, including
            // an exception from toggling.
            result.finish();
        }
    }

    /**
     * Starts a Cronet URL request: h() runs first, then a guarded check under the request's lock
     * f, and only when m() reports false is d set and the request handed to j.l with the callback
     * in primary and the value in secondary.
     */
    private final void startRequest() {
        CronetUrlRequest request = (CronetUrlRequest) tertiary;
        request.h();
        // Checking m() and setting d under the same lock keeps a concurrent caller from seeing a
        // half-updated request between the check and the update.
        synchronized (request.f) {
            // When m() is true the method returns without calling j.l and without any failure
            // report.
            if (request.m()) return;
            request.d = true;
        }
        try {
            // The call happens outside the lock, so a slow or re-entrant j.l cannot block other
            // users of f.
            request.j.l(request, (org.chromium.net.impl.n0_2) primary, (String) secondary);
        } catch (Exception e) {
            // Any Exception from the start call is passed to the static g with the same request
            // taken again from tertiary, which reports the failure instead of throwing from run().
            CronetUrlRequest.g((CronetUrlRequest) tertiary, e);
        }
    }

    /**
     * Runs an upload-data callback inside a named trace section, reporting callback failures to
     * the request and ending the section on every path.
     */
    private final void runUploadCallback() {
        // The section name embeds the label from secondary so each callback is told apart in
        // traces.
        CronetLog.beginSection("Cronet JavaUploadDataSinkBase#executeOnUploadExecutor " + ((String) secondary) + " running callback");
        org.chromium.net.impl.d0 adapter = (org.chromium.net.impl.d0) primary;
        org.chromium.net.impl.h0_2 task = (org.chromium.net.impl.h0_2) tertiary;
        try {
            org.chromium.net.impl.g0 requestImpl = adapter.m;
            try {
                // Failures of the callback are caught here so the request is failed through f with
                // a t_2 wrapping the cause, instead of throwing into the executor.
                task.a();
            } catch (Throwable t) {
                // The wrapped message names the upload data provider so the request's failure text
                // points at the provider and not at the network.
                requestImpl.f(new org.chromium.net.impl.t_2("Exception received from UploadDataProvider", t));
            }
        } catch (Throwable t2) {
            // This outer handler catches failures outside the callback (such as reading
            // adapter.m); it ends the trace section before rethrowing so the section is not left
            // open.
            try {
                Trace.endSection();
            } catch (Throwable t3) {
                t2.addSuppressed(t3);
            }
            throw t2;
        }
        // On the normal path the section is ended here; both paths end it once.
        Trace.endSection();
    }

    /**
     * Resolves a redirect target against the request's current URL, records it, and schedules the
     * next step through i with a DeferredMessage of code 17 carrying the request and its n0_2
     * callback.
     */
    private final void followRedirect() {
        org.chromium.net.impl.g0 requestImpl = (org.chromium.net.impl.g0) primary;
        String newLocationUrl = (String) secondary;
        org.chromium.net.impl.n0_2 request = (org.chromium.net.impl.n0_2) tertiary;
        // Relative locations resolve against l: for example a current path /x/y with location z
        // becomes /x/z, while an absolute location replaces l entirely.
        String fullUrl = URI.create(requestImpl.l).resolve(newLocationUrl).toString();
        requestImpl.o = fullUrl;
        // Each redirect is appended to e, so after two redirects e holds both resolved URLs in
        // order.
        requestImpl.e.add(fullUrl);
        // The arguments 2 and 3 are passed to i together with the message.
        requestImpl.i(2, 3, new DeferredMessage(17, requestImpl, request));
    }

    /**
     * Delivers the final response to the request's handler, then reports metrics and decrements
     * the request's counter r.e; both follow-up steps run even when the handler throws an
     * Exception.
     */
    private final void onRequestFinished() {
        ResultHolder holder = (ResultHolder) primary;
        ResponseInfo info = (ResponseInfo) secondary;
        ResponseBody body = (ResponseBody) tertiary;
        // The handler and request are read from the holder and cast to q0_2 and g0, so the holder
        // must have been filled with those types.
        try {
            ((org.chromium.net.impl.q0_2) holder.handler).h((org.chromium.net.impl.g0) holder.request, info, body);
        } catch (Exception e) {
            // A handler Exception is reported through the static e under the label onFailed; an
            // Error is not caught, and then the metrics report and the decrement are skipped.
            org.chromium.net.impl.g0.e((org.chromium.net.impl.g0) holder.request, "onFailed", e);
        }
        ((org.chromium.net.impl.g0) holder.request).g(new org.chromium.net.impl.c0_2(0, holder), "maybeReportMetrics");
        ((org.chromium.net.impl.g0) holder.request).r.e.decrementAndGet();
    }

    /**
     * Runs the wrapped runnable unless the caller is on the stored thread.
     */
    private final void runOnTargetThread() {
        // Compares thread identity, not name, so a different thread with the same name still runs
        // the runnable.
        if (Thread.currentThread() == ((Thread) secondary)) {
            // On the stored thread nothing runs; tertiary gets a fresh ThreadMarker instead, which
            // the caller can inspect afterward to see which path was taken.
            tertiary = new ThreadMarker();
        } else {
            ((Runnable) primary).run();
        }
    }

    @Override
    public final void run() {
        // Kinds 12 and 15 to 24 delegate to the private methods above; 0 to 11, 13 and 14 are
        // handled inline; any other value, including negatives, falls to the task-continuation
        // default.
        switch (kind) {
            case 0: {
                // Kind 0: saves or removes a rows query for the app, depending on whether its
                // property value is null.
                AppMetadata appMetadata = (AppMetadata) secondary;
                AnimationTarget animationTarget = (AnimationTarget) tertiary;
                ServiceComponent serviceComponent = animationTarget.service;
                ServiceComponent serviceComponent2 = animationTarget.service;
                // The service must be started before either store call; both names point at the
                // same service read twice from the target.
                serviceComponent.checkStarted();
                RowsQuery rowsQuery = (RowsQuery) primary;
                // A null property value means delete, so a query cannot be saved with a null
                // value.
                if (rowsQuery.property.getValue() == null) {
                    serviceComponent2.removeRowsQuery(rowsQuery, appMetadata);
                } else {
                    serviceComponent2.saveRowsQuery(rowsQuery, appMetadata);
                }
                break;
            }
            case 1: {
                // Kind 1: logs an event for an app, first renaming certain campaign events and
                // then, when the app has an event-evaluation rule, logging the event as edited
                // plus any events the rule created.
                EventParcel eventParcel = (EventParcel) primary;
                AppMetadata appMetadata = (AppMetadata) secondary;
                AnimationTarget animationTarget = (AnimationTarget) tertiary;
                // getClass() is called only for its null check on the target.
                animationTarget.getClass();
                ServiceComponent serviceComponent = animationTarget.service;
                // Only events named _cmp with a non-null, non-empty parameter bundle are
                // considered for renaming.
                if ("_cmp".equals(eventParcel.name)) {
                    ParamBundle bundle = eventParcel.params;
                    if (bundle != null) {
                        BaseBundle params = bundle.bundle;
                        if (params.size() != 0) {
                            String cit = params.getString("_cis");
                            // When _cis is one of the two referrer sources, the event is rebuilt
                            // as _cmpx with the same parameters, origin, timestamp and tag; any
                            // other _cis value, or a missing one, keeps _cmp.
                            if ("referrer broadcast".equals(cit) || "referrer API".equals(cit)) {
                                serviceComponent.logger().notice.log("Event has been filtered ", eventParcel.toString());
                                eventParcel = new EventParcel("_cmpx", bundle, eventParcel.origin, eventParcel.timestamp, eventParcel.tag);
                            }
                        }
                    }
                }
                String eventName = eventParcel.name;
                AppMeasurementManager appMeasurementManager = serviceComponent.manager;
                YouTubeLoginView youTubeLoginView = serviceComponent.loginView;
                ServiceComponent.checkRegistered(appMeasurementManager);
                String appId = appMetadata.appId;
                // An empty or null app id skips the rule lookup, so such events are logged as they
                // are.
                n7_2 eventRule = TextUtils.isEmpty(appId) ? null : (n7_2) appMeasurementManager.eesRules.get(appId);
                if (eventRule != null) {
                    EventEvaluationResult eventEvaluationResult = eventRule.c;
                    boolean applied = false;
                    // Rule evaluation uses a parameter map copied from the event, so the rule
                    // cannot change the event's own bundle.
                    try {
                        ServiceComponent.checkRegistered(youTubeLoginView);
                        HashMap paramMap = YouTubeLoginView.bundleToMap(eventParcel.params.copyBundle(), true);
                        // The event name is translated between the two name tables before
                        // evaluation; a name missing from the tables is evaluated under its own
                        // name.
                        String mappedName = EventNames.map(eventName, EventNames.sourceNames, EventNames.targetNames);
                        if (mappedName == null) {
                            mappedName = eventName;
                        }
                        // applied stays false when the rule returns false or throws b8_2, and both
                        // cases fall back to logging the unmodified event.
                        applied = eventRule.a(new b_2(mappedName, eventParcel.timestamp, paramMap));
                    } catch (b8_2 e) {
                        serviceComponent.logger().error.logPair(appMetadata.displayAppId, eventName, "EES error. appId, eventName");
                    }
                    // The break here leaves the whole switch, so created events from a rule that
                    // did not apply are never logged.
                    if (!applied) {
                        serviceComponent.logger().verbose.log("EES was not applied to event", eventName);
                        serviceComponent.checkStarted();
                        serviceComponent.logEvent(eventParcel, appMetadata);
                        break;
                    }
                    // The edited and original events are compared by value; an equal edited copy
                    // logs the current event rather than a rebuilt one.
                    if (!((b_2) eventEvaluationResult.edited).equals((b_2) eventEvaluationResult.original)) {
                        serviceComponent.logger().verbose.log("EES edited event", eventName);
                        ServiceComponent.checkRegistered(youTubeLoginView);
                        EventParcel editedEvent = YouTubeLoginView.toEventParcel((b_2) eventEvaluationResult.edited);
                        serviceComponent.checkStarted();
                        serviceComponent.logEvent(editedEvent, appMetadata);
                    } else {
                        serviceComponent.checkStarted();
                        serviceComponent.logEvent(eventParcel, appMetadata);
                    }
                    // Created events are logged after the main event, in list order, each
                    // converted to an EventParcel and logged for the same app.
                    if (!((ArrayList) eventEvaluationResult.created).isEmpty()) {
                        for (b_2 eventEntry : (ArrayList<b_2>) eventEvaluationResult.created) {
                            serviceComponent.logger().verbose.log("EES logging created event", eventEntry.a);
                            ServiceComponent.checkRegistered(youTubeLoginView);
                            EventParcel createdEvent = YouTubeLoginView.toEventParcel(eventEntry);
                            serviceComponent.checkStarted();
                            serviceComponent.logEvent(createdEvent, appMetadata);
                        }
                    }
                } else {
                    // No rule for the app id means the event is logged unchanged with a verbose
                    // note.
                    serviceComponent.logger().verbose.log("EES not loaded for", appMetadata.appId);
                    serviceComponent.checkStarted();
                    serviceComponent.logEvent(eventParcel, appMetadata);
                }
                break;
            }
            case 2: {
                // Kind 2: logs the event in primary for the app named by secondary once the
                // service is started.
                AnimationTarget animationTarget = (AnimationTarget) tertiary;
                animationTarget.service.checkStarted();
                animationTarget.service.logEventForApp((EventParcel) primary, (String) secondary);
                break;
            }
            case 3: {
                AppMetadata appMetadata = (AppMetadata) secondary;
                AnimationTarget animationTarget = (AnimationTarget) tertiary;
                ServiceComponent serviceComponent = animationTarget.service;
                ServiceComponent serviceComponent2 = animationTarget.service;
                serviceComponent.checkStarted();
                // Kind 3: mirrors kind 0 for user properties; a null value deletes the property by
                // name, otherwise it is stored.
                UserPropertyParcel up = (UserPropertyParcel) primary;
                if (up.getValue() == null) {
                    serviceComponent2.deleteUserProperty(up.name, appMetadata);
                } else {
                    serviceComponent2.setUserProperty(up, appMetadata);
                }
                break;
            }
            case 4: {
                AnimationTarget animationTarget = (AnimationTarget) tertiary;
                // Kind 4: answers a trigger-URI request with an empty list, so the callback always
                // receives zero entries.
                g7_2 callback = (ResultCallback) secondary;
                String appId = (String) primary;
                ServiceComponent serviceComponent = animationTarget.service;
                serviceComponent.checkStarted();
                // The shared immutable empty list is only written into the parcel, never changed.
                List emptyList = Collections.EMPTY_LIST;
                try {
                    // f1 supplies the parcel and h1 sends it; a RemoteException while sending is
                    // logged with the app id and not rethrown.
                    Parcel parcel = callback.f1();
                    parcel.writeTypedList(emptyList);
                    callback.h1(parcel);
                } catch (RemoteException e) {
                    serviceComponent.logger().error.logPair(appId, e, "Failed to return trigger URIs for app");
                }
                break;
            }
            case 5: {
                AnimationTarget animationTarget = (AnimationTarget) tertiary;
                AppMetadata appMetadata = (AppMetadata) secondary;
                // Kind 5: settles a queued upload batch after a client upload attempt: it loads
                // the batch row, then on status 1 deletes it and promotes an optional linked
                // signal batch, and on any other status bumps its retry count, adding backoff
                // first when the status is 3.
                ConditionalPropertyParcel conditionalPropertyParcel = (ConditionalPropertyParcel) primary;
                ServiceComponent serviceComponent = animationTarget.service;
                serviceComponent.checkStarted();
                String appId = appMetadata.appId;
                // A null app id throws here, before any database work.
                Checks.checkNotNull(appId);
                HashMap backoffStates = serviceComponent.backoffStates;
                SqlBuilder.prepare(serviceComponent);
                n9_2 store = serviceComponent.store;
                ServiceComponent.checkRegistered(store);
                // rowId names the batch row to settle; signalRowId names a second row to promote
                // and counts only when above zero.
                long rowId = conditionalPropertyParcel.rowId;
                long signalRowId = conditionalPropertyParcel.signalRowId;
                store.s1();
                store.u1();
                BatchRecord batchRecord = null;
                Cursor cursor = null;
                try {
                    // Selects the row by rowid with a limit of 1, so at most one record is read
                    // even if the query matched more.
                    cursor = store.l2().query("upload_queue", new String[]{"rowid", "app_id", "measurement_batch", "upload_uri", "upload_headers", "upload_type", "retry_count", "creation_timestamp", "associated_row_id", "last_upload_timestamp"}, "rowid=?", new String[]{String.valueOf(rowId)}, null, null, null, "1");
                    // An empty cursor leaves batchRecord null, which is logged as a missing batch
                    // below.
                    if (cursor.moveToFirst()) {
                        String batchAppId = cursor.getString(1);
                        Checks.checkNotNull(batchAppId);
                        byte[] measurementBatch = cursor.getBlob(2);
                        String uploadUri = cursor.getString(3);
                        String uploadHeaders = cursor.getString(4);
                        int uploadType = cursor.getInt(5);
                        int retryCount = cursor.getInt(6);
                        long creationTimestamp = cursor.getLong(7);
                        long associatedRowId = cursor.getLong(8);
                        long lastUploadTimestamp = cursor.getLong(9);
                        // Columns are read by position, so the order of the projection array above
                        // must match these indexes 0 to 9.
                        batchRecord = store.U1(rowId, batchAppId, measurementBatch, uploadUri, uploadHeaders, uploadType, retryCount, creationTimestamp, associatedRowId, lastUploadTimestamp);
                    }
                } catch (SQLiteException e) {
                    // A query failure is logged with the row id and otherwise treated like a
                    // missing row; the cursor is still closed in finally.
                    DiagnosticLogger storeLogger = ((AppMeasurementContext) store.y).logger;
                    AppMeasurementContext.requireLogger(storeLogger);
                    storeLogger.error.logPair(rowId, e, "Error when querying MeasurementBatch from upload_queue. rowId");
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
                // A missing batch stops processing with a warning; no retry count or backoff is
                // touched.
                if (batchRecord == null) {
                    serviceComponent.logger().warning.logPair(appId, rowId, "[sgtm] Queued batch doesn't exist. appId, rowId");
                } else {
                    String destination = batchRecord.destination;
                    int status = conditionalPropertyParcel.status;
                    // The log text below marks status 1 as a successful client upload; it clears
                    // any backoff for this batch's destination before deleting the row.
                    if (status == 1) {
                        if (backoffStates.containsKey(destination)) {
                            backoffStates.remove(destination);
                        }
                        n9_2 deleteStore = serviceComponent.store;
                        ServiceComponent.checkRegistered(deleteStore);
                        Long boxedRowId = rowId;
                        // The row id is boxed once so the same Long goes to the delete call and
                        // the log line.
                        deleteStore.E1(boxedRowId);
                        serviceComponent.logger().verbose.logPair(appId, boxedRowId, "[sgtm] queued batch deleted after successful client upload. appId, rowId");
                        // Only a positive signalRowId triggers promotion; 0 or a negative value
                        // skips both the update and the queue processing.
                        if (signalRowId > 0L) {
                            n9_2 signalStore = serviceComponent.store;
                            ServiceComponent.checkRegistered(signalStore);
                            AppMeasurementContext appMeasurementContext = (AppMeasurementContext) signalStore.y;
                            signalStore.s1();
                            signalStore.u1();
                            Long boxedSignalRowId = signalRowId;
                            // The update sets upload_type to 1 and resets creation_timestamp to
                            // the current wall-clock time.
                            ContentValues contentValues = new ContentValues();
                            contentValues.put("upload_type", Integer.valueOf(1));
                            Clock clock = appMeasurementContext.clock;
                            DiagnosticLogger diagnosticLogger = appMeasurementContext.logger;
                            clock.getClass();
                            // clock.getClass() above only checks the clock for null; the time
                            // itself comes from System.currentTimeMillis.
                            contentValues.put("creation_timestamp", Long.valueOf(System.currentTimeMillis()));
                            try {
                                // The update matches only when the row id, the app id and an
                                // upload_type of 4 all agree, so a row of another app or type is
                                // never changed.
                                if (signalStore.l2().update("upload_queue", contentValues, "rowid=? AND app_id=? AND upload_type=?", new String[]{String.valueOf(signalRowId), appId, String.valueOf(4)}) != 1L) {
                                    AppMeasurementContext.requireLogger(diagnosticLogger);
                                    // Any count other than one updated row is logged as a warning
                                    // and processing continues.
                                    diagnosticLogger.warning.logPair(appId, boxedSignalRowId, "Google Signal pending batch not updated. appId, rowId");
                                }
                            } catch (SQLiteException e) {
                                AppMeasurementContext.requireLogger(diagnosticLogger);
                                diagnosticLogger.error.log("Failed to update google Signal pending batch. appid, rowId", appId, signalRowId, e);
                                // An SQLite failure here is logged and rethrown, so processQueue
                                // is skipped and the exception leaves run().
                                throw e;
                            }
                            serviceComponent.logger().verbose.logPair(appId, signalRowId, "[sgtm] queued Google Signal batch updated. appId, signalRowId");
                            // The app's queue is processed only after a signal batch was promoted.
                            serviceComponent.processQueue(appId);
                        }
                    } else {
                        // Per the log below, status 3 puts the destination into backoff; other
                        // non-1 statuses skip straight to the retry count.
                        if (status == 3) {
                            BackoffState backoffState = (BackoffState) backoffStates.get(destination);
                            // The first failure for a destination creates a fresh BackoffState;
                            // later failures raise attempts and recompute nextAttemptAt from it.
                            if (backoffState == null) {
                                backoffState = new BackoffState(serviceComponent);
                                backoffStates.put(destination, backoffState);
                            } else {
                                backoffState.attempts++;
                                backoffState.nextAttemptAt = backoffState.computeNextAttempt();
                            }
                            serviceComponent.clock().getClass();
                            long currentTimeMillis = System.currentTimeMillis();
                            // The delay is logged in whole seconds: for example, nextAttemptAt
                            // 45,500 ms ahead of now logs 45.
                            long retryDelay = backoffState.nextAttemptAt - currentTimeMillis;
                            serviceComponent.logger().verbose.log("[sgtm] Putting sGTM server in backoff mode. appId, destination, nextRetryInSeconds", appId, destination, retryDelay / 1000L);
                        }
                        n9_2 retryStore = serviceComponent.store;
                        ServiceComponent.checkRegistered(retryStore);
                        Long boxedRowId = conditionalPropertyParcel.rowId;
                        // Every non-1 status ends here with I1 on the row, which the log describes
                        // as increasing the retry count.
                        retryStore.I1(boxedRowId);
                        serviceComponent.logger().verbose.logPair(appId, boxedRowId, "[sgtm] increased batch retry count after failed client upload. appId, rowId");
                    }
                }
                break;
            }
            case 6: {
                AnimationTarget animationTarget = (AnimationTarget) tertiary;
                AppMetadata appMetadata = (AppMetadata) secondary;
                List list = (List) primary;
                ServiceComponent serviceComponent = animationTarget.service;
                // Kind 6: records a batch of trigger entries for an app; the checks below require
                // the worker thread, an initialized service, a non-null app and list, and a
                // non-empty app id.
                serviceComponent.checkStarted();
                serviceComponent.scheduler().checkOnWorkerThread();
                serviceComponent.checkInitialized();
                Checks.checkNotNull(appMetadata);
                Checks.checkNotNull(list);
                String appId = appMetadata.appId;
                Checks.checkNotEmpty(appId);
                // An app that fails isAppValid is skipped without any log.
                if (ServiceComponent.isAppValid(appMetadata)) {
                    // A disabled app is handed to handleDisabledApp and its entries are not
                    // recorded.
                    if (!appMetadata.enabled) {
                        serviceComponent.handleDisabledApp(appMetadata);
                    } else if (!list.isEmpty()) {
                        n9_2 store = serviceComponent.store;
                        ServiceComponent.checkRegistered(store);
                        // i2 runs before the loop and k2 in finally, so k2 runs whether or not
                        // recording throws; j2 runs only after every entry was recorded.
                        store.i2();
                        // The flag is read once, so all entries in one batch take the same path.
                        boolean useTriggerRecorder = serviceComponent.config().isEnabled(null, FeatureFlags.triggerRecording);
                        try {
                            for (BatchEntry batchEntry : (List<BatchEntry>) list) {
                                // The trigger recorder receives the uri, timestamp and source
                                // only; the flags field is passed only on the direct store path.
                                if (useTriggerRecorder) {
                                    serviceComponent.triggerRecorder.record(appId, batchEntry.uri, batchEntry.timestamp, batchEntry.source);
                                } else {
                                    n9_2 entryStore = serviceComponent.store;
                                    ServiceComponent.checkRegistered(entryStore);
                                    entryStore.d2(appId, batchEntry.uri, batchEntry.timestamp, batchEntry.source, batchEntry.flags);
                                }
                            }
                            n9_2 commitStore = serviceComponent.store;
                            ServiceComponent.checkRegistered(commitStore);
                            commitStore.j2();
                        } finally {
                            n9_2 endStore = serviceComponent.store;
                            ServiceComponent.checkRegistered(endStore);
                            endStore.k2();
                        }
                    }
                }
                break;
            }
            case 7: {
                // Kind 7: fetches the app instance id for a caller that waits on the
                // AtomicReference; the result or null is placed in the reference and the waiter is
                // notified in finally on every path, including failures.
                AtomicReference atomicReference = (AtomicReference) primary;
                // Holding the reference's monitor is required for notify() and makes the set and
                // the notify atomic with respect to the waiting caller.
                synchronized (atomicReference) {
                    try {
                        try {
                            MeasurementServiceHolder holder = (MeasurementServiceHolder) tertiary;
                            AppMeasurementContext appMeasurementContext = (AppMeasurementContext) holder.context;
                            ConsentStore consentStore = appMeasurementContext.consentStore;
                            AppMeasurementContext.requireInitialized(consentStore);
                            // Without analytics-storage consent the cached id and the stored
                            // preference are both cleared and the reference gets null, so no
                            // earlier id survives a consent change.
                            if (!consentStore.getConsentSettings().isGranted(d9.ANALYTICS_STORAGE)) {
                                DiagnosticLogger diagnosticLogger = appMeasurementContext.logger;
                                AppMeasurementContext.requireLogger(diagnosticLogger);
                                diagnosticLogger.info.log("Analytics storage consent denied; will not get app instance id");
                                IdentityStore identityStore = ((AppMeasurementContext) holder.context).identityStore;
                                AppMeasurementContext.requireActive(identityStore);
                                identityStore.cachedAppInstanceId.set(null);
                                ConsentStore consentStore2 = appMeasurementContext.consentStore;
                                AppMeasurementContext.requireInitialized(consentStore2);
                                consentStore2.appInstanceIdPref.set(null);
                                atomicReference.set(null);
                                break;
                            } else {
                                RemoteMeasurementService remoteMeasurementService = holder.service;
                                // With no bound service the reference is left as it was and only
                                // an error is logged.
                                if (remoteMeasurementService == null) {
                                    DiagnosticLogger diagnosticLogger = appMeasurementContext.logger;
                                    AppMeasurementContext.requireLogger(diagnosticLogger);
                                    diagnosticLogger.error.log("Failed to get app instance id");
                                    break;
                                } else {
                                    // The id is written to the reference first and then read back,
                                    // so the cache is updated from exactly what the caller will
                                    // see.
                                    atomicReference.set(remoteMeasurementService.getAppInstanceId((AppMetadata) secondary));
                                    String appInstanceId = (String) atomicReference.get();
                                    // A null id from the service is handed to the caller but not
                                    // cached, so earlier cached values stay.
                                    if (appInstanceId != null) {
                                        IdentityStore identityStore = ((AppMeasurementContext) holder.context).identityStore;
                                        AppMeasurementContext.requireActive(identityStore);
                                        identityStore.cachedAppInstanceId.set(appInstanceId);
                                        ConsentStore consentStore3 = appMeasurementContext.consentStore;
                                        AppMeasurementContext.requireInitialized(consentStore3);
                                        consentStore3.appInstanceIdPref.set(appInstanceId);
                                    }
                                    // recordServiceCall runs after every successful service call,
                                    // even when the returned id was null.
                                    holder.recordServiceCall();
                                    break;
                                }
                            }
                        } catch (RemoteException e) {
                            // The service holder is read from tertiary again because the local
                            // holder is scoped to the inner try.
                            DiagnosticLogger diagnosticLogger = ((AppMeasurementContext) ((MeasurementServiceHolder) tertiary).context).logger;
                            AppMeasurementContext.requireLogger(diagnosticLogger);
                            diagnosticLogger.error.log("Failed to get app instance id", e);
                            break;
                        }
                    } finally {
                        ((AtomicReference) primary).notify();
                    }
                }
            }
            case 8: {
                // Kind 8: same id lookup as kind 7, but the result is delivered through the
                // diagnostics service to the request in primary instead of a shared reference.
                v7_2 appInstanceRequest = (v7_2) primary;
                MeasurementServiceHolder holder = (MeasurementServiceHolder) tertiary;
                // Stays null on every failure path, so the finally block delivers null whenever no
                // id was obtained.
                String appInstanceId = null;
                try {
                    AppMeasurementContext appMeasurementContext = (AppMeasurementContext) holder.context;
                    ConsentStore consentStore = appMeasurementContext.consentStore;
                    DiagnosticLogger diagnosticLogger = appMeasurementContext.logger;
                    AppMeasurementContext.requireInitialized(consentStore);
                    // Consent denial clears both stored copies of the id, as in kind 7.
                    if (!consentStore.getConsentSettings().isGranted(d9.ANALYTICS_STORAGE)) {
                        AppMeasurementContext.requireLogger(diagnosticLogger);
                        diagnosticLogger.info.log("Analytics storage consent denied; will not get app instance id");
                        IdentityStore identityStore = appMeasurementContext.identityStore;
                        AppMeasurementContext.requireActive(identityStore);
                        identityStore.cachedAppInstanceId.set(null);
                        AppMeasurementContext.requireInitialized(consentStore);
                        consentStore.appInstanceIdPref.set(null);
                    } else {
                        RemoteMeasurementService remoteMeasurementService = holder.service;
                        if (remoteMeasurementService == null) {
                            AppMeasurementContext.requireLogger(diagnosticLogger);
                            diagnosticLogger.error.log("Failed to get app instance id");
                        } else {
                            // The service call's return value is the one delivered; a null return
                            // is delivered but not cached.
                            appInstanceId = remoteMeasurementService.getAppInstanceId((AppMetadata) secondary);
                            if (appInstanceId != null) {
                                IdentityStore identityStore = appMeasurementContext.identityStore;
                                AppMeasurementContext.requireActive(identityStore);
                                identityStore.cachedAppInstanceId.set(appInstanceId);
                                AppMeasurementContext.requireInitialized(consentStore);
                                consentStore.appInstanceIdPref.set(appInstanceId);
                            }
                            holder.recordServiceCall();
                        }
                    }
                } catch (RemoteException e) {
                    DiagnosticLogger diagnosticLogger = ((AppMeasurementContext) holder.context).logger;
                    AppMeasurementContext.requireLogger(diagnosticLogger);
                    diagnosticLogger.error.log("Failed to get app instance id", e);
                } finally {
                    // Delivery happens in finally, so the request always gets exactly one answer,
                    // even after a RemoteException.
                    DiagnosticSignalService diagnosticSignalService = ((AppMeasurementContext) holder.context).diagnostics;
                    AppMeasurementContext.requireInitialized(diagnosticSignalService);
                    diagnosticSignalService.returnAppInstanceId(appInstanceId, appInstanceRequest);
                }
                break;
            }
            case 9: {
                // Kind 9: forwards diagnostic signals to the remote measurement service, dropping
                // them when no service is bound or the remote service reports too low a version.
                MeasurementServiceHolder holder = (MeasurementServiceHolder) primary;
                AppMetadata appMetadata = (AppMetadata) secondary;
                List list = (List) tertiary;
                AppMeasurementContext appMeasurementContext = (AppMeasurementContext) holder.context;
                RemoteMeasurementService remoteMeasurementService = holder.service;
                // A missing service drops the data with an error log and no retry.
                if (remoteMeasurementService == null) {
                    DiagnosticLogger diagnosticLogger = appMeasurementContext.logger;
                    AppMeasurementContext.requireLogger(diagnosticLogger);
                    diagnosticLogger.error.log("Discarding data. Failed to record diagnostic signal.");
                } else {
                    holder.checkOnWorkerThread();
                    holder.checkInitialized();
                    // The version check applies only to a remote service; with a local service the
                    // call goes ahead.
                    if (holder.isServiceRemote()) {
                        DiagnosticSignalService diagnosticSignalService = appMeasurementContext.diagnostics;
                        AppMeasurementContext.requireInitialized(diagnosticSignalService);
                        // Versions below 261300 drop the signals with a warning, and break leaves
                        // the switch without calling the service.
                        if (diagnosticSignalService.serviceVersion() < 261300) {
                            DiagnosticLogger diagnosticLogger = appMeasurementContext.logger;
                            AppMeasurementContext.requireLogger(diagnosticLogger);
                            diagnosticLogger.warning.log("Discarding data. Service does not support recordDiagnosticSignals.");
                            break;
                        }
                    }
                    try {
                        // recordServiceCall is skipped when the call throws, so only completed
                        // calls are counted.
                        remoteMeasurementService.recordDiagnosticSignals(appMetadata, list);
                        holder.recordServiceCall();
                    } catch (RemoteException e) {
                        DiagnosticLogger diagnosticLogger = appMeasurementContext.logger;
                        AppMeasurementContext.requireLogger(diagnosticLogger);
                        diagnosticLogger.error.log("Failed to record diagnostic signal, exception", e);
                    }
                }
                break;
            }
            case 10: {
                MeasurementServiceHolder holder = (MeasurementServiceHolder) primary;
                AppMetadata appMetadata = (AppMetadata) secondary;
                // Kind 10: sends a batch upload status for the app to the remote service; without
                // a service, or on RemoteException, the status is only logged and not retried.
                ConditionalPropertyParcel uploadStatus = (ConditionalPropertyParcel) tertiary;
                AppMeasurementContext appMeasurementContext = (AppMeasurementContext) holder.context;
                RemoteMeasurementService remoteMeasurementService = holder.service;
                if (remoteMeasurementService == null) {
                    DiagnosticLogger diagnosticLogger = appMeasurementContext.logger;
                    AppMeasurementContext.requireLogger(diagnosticLogger);
                    diagnosticLogger.error.log("[sgtm] Discarding data. Failed to update batch upload status.");
                } else {
                    try {
                        remoteMeasurementService.updateBatchUploadStatus(appMetadata, uploadStatus);
                        holder.recordServiceCall();
                    } catch (RemoteException e) {
                        DiagnosticLogger diagnosticLogger = appMeasurementContext.logger;
                        AppMeasurementContext.requireLogger(diagnosticLogger);
                        // The failure log names the batch by its row id.
                        diagnosticLogger.error.logPair(Long.valueOf(uploadStatus.rowId), e, "[sgtm] Failed to update batch upload status, rowId, exception");
                    }
                }
                break;
            }
            case 11: {
                JobServiceCompat jobServiceCompat = (JobServiceCompat) primary;
                DiagnosticLogger diagnosticLogger = (DiagnosticLogger) secondary;
                JobParameters jobParameters = (JobParameters) tertiary;
                // Kind 11: reports that the job service handled its last upload request and
                // signals that the job is finished.
                diagnosticLogger.verbose.log("AppMeasurementJobService processed last upload request.");
                // The job service's wrapped service is cast to ServiceHolder, which receives the
                // same JobParameters the job started with.
                Service sender = (Service) jobServiceCompat.service;
                ((ServiceHolder) sender).onJobFinished(jobParameters);
                break;
            }
            case 12:
                fetchStream();
                break;
            case 13: {
                // Kind 13: finishes a cache step. If the input future completed normally, its
                // value is set on cacheRunner.output and the completion sink follows that output;
                // if getting the value throws, the sink follows the input instead, so failures and
                // cancellation pass through unchanged.
                CacheRunner cacheRunner = (CacheRunner) primary;
                FutureSource in = (FutureSource) secondary;
                FutureSink completionSource = (ai_2) tertiary;
                Object value;
                try {
                    // getDone expects an already completed input; any Throwable, whether from
                    // failure, cancellation or an input not yet done, takes the fallback branch.
                    value = FutureUtils.getDone(in);
                } catch (Throwable e) {
                    completionSource.setFrom(in);
                    break;
                }
                // The runner's output must be both a FutureSource and a FutureSink, since it is
                // set here and then linked to the completion sink.
                FutureSink futureSink = (FutureSource) cacheRunner.output;
                futureSink.set(value);
                completionSource.setFrom(futureSink);
                break;
            }
            case 14: {
                if (((ObjectRef) primary).element != null) throw new ClassCastException();
                wi_2 traceSpan = (wi_2) secondary;
                id_2 taskRunnable = (id_2) tertiary;
                // Kind 14: runs the task with traceSpan installed as current for the token, then
                // restores the span that was current before, on both the normal and the throwing
                // path.
                vi_2 token = ji_2.c();
                // b returns the span it replaces, which is kept so it can be put back afterward.
                wi_2 previousSpan = ji_2.b(token, traceSpan);
                try {
                    taskRunnable.run();
                } catch (Throwable e) {
                    try {
                        // A Throwable from the task is passed to hi_2.a, then rethrown after the
                        // previous span is restored.
                        hi_2.a(e);
                        throw e;
                    } finally {
                        ji_2.b(token, previousSpan);
                    }
                }
                // On the normal path the previous span is restored here.
                ji_2.b(token, previousSpan);
                break;
            }
            case 16:
                continueFling();
                break;
            case 17:
                callAndPost();
                break;
            case 18:
                dispatchLifecycle();
                break;
            case 19:
                updateProxies();
                break;
            case 20:
                startRequest();
                break;
            case 21:
                runUploadCallback();
                break;
            case 22:
                followRedirect();
                break;
            case 23:
                onRequestFinished();
                break;
            case 24:
                runOnTargetThread();
                break;
            case 15:
                dispatchAsync();
                break;
            default: {
                // Default kind: runs a task continuation and completes the holder's task with
                // null, with cancellation, or with the thrown exception.
                FutureTaskHolder futureTaskHolder = (FutureTaskHolder) primary;
                TaskResult taskResult = (TaskResult) futureTaskHolder.task;
                try {
                    TaskCallback callback = (TaskCallback) secondary;
                    TaskResult sourceTask = (TaskResult) tertiary;
                    // The continuation gets the source task from tertiary; its own return value is
                    // not used.
                    callback.then(sourceTask);
                    // A task already completed makes trySetResult return false; the
                    // IllegalStateException thrown for that is inside this try, so the Exception
                    // handler below passes it to setException.
                    if (!taskResult.trySetResult(null)) {
                        throw new IllegalStateException("Cannot set the result of a completed task.");
                    }
                } catch (CancellationException e) {
                    // A CancellationException from the callback cancels the task instead of
                    // failing it; if the task was already completed, the IllegalStateException
                    // thrown here leaves run().
                    if (!taskResult.trySetCanceled()) {
                        throw new IllegalStateException("Cannot cancel a completed task.");
                    }
                } catch (Exception e) {
                    // Any other Exception fails the task through the holder; Errors are not
                    // caught.
                    futureTaskHolder.setException(e);
                }
                break;
            }
        }
    }

    @Override
    public String toString() {
        // Only kind 14 gets a custom description; every other kind keeps the default Object form.
        switch (kind) {
            case 14: {
                id_2 taskRunnable = (id_2) tertiary;
                String description = taskRunnable.toString();
                // The extra 14 covers the fixed text: 13 characters for propagating=[ plus 1 for
                // the closing bracket, so a 20-character task description needs exactly 34.
                StringBuilder sb = new StringBuilder(description.length() + 14);
                sb.append("propagating=[");
                sb.append(description);
                sb.append(']');
                return sb.toString();
            }
            default: return super.toString();
        }
    }

    /**
     * Parameter order is kind, tertiary, primary, secondary, so the second argument fills the
     * third slot.
     */
    public MultiTaskRunnable(int kind, Object tertiary, Object primary, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    /**
     * Parameter order is kind, tertiary, secondary, primary; the boolean only distinguishes this
     * overload from the four-argument one.
     */
    public MultiTaskRunnable(int kind, Object tertiary, Object secondary, Object primary, boolean marker) {
        this.kind = kind;
        this.tertiary = tertiary;
        this.secondary = secondary;
        this.primary = primary;
    }

    /**
     * Takes the slots in their natural order, then kind; the byte only distinguishes this
     * overload.
     */
    public MultiTaskRunnable(Object primary, Object secondary, Object tertiary, int kind, byte marker) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    // Runs the given runnable unless called on the given thread.
    public MultiTaskRunnable(Runnable runnable, Thread thread) {
        this.kind = 24;
        this.primary = runnable;
        this.secondary = thread;
    }

    /**
     * Fills kind 7's slots: the reference the caller waits on, the app metadata, and the service
     * holder.
     */
    public MultiTaskRunnable(MeasurementServiceHolder measurementServiceHolder, AtomicReference atomicReference, AppMetadata appMetadata) {
        this.kind = 7;
        this.primary = atomicReference;
        this.secondary = appMetadata;
        // A null holder is rejected here, at construction, rather than later inside run().
        Objects.requireNonNull(measurementServiceHolder);
        this.tertiary = measurementServiceHolder;
    }
}
