/*
 * Runs as a coroutine body in one of two ways: it asks the update server whether a newer APK
 * exists, or it reports the progress of an APK download the module has already recorded.
 * AppUpdateModule supplies the server base URL, the HTTP client, the installed package info, the
 * saved release JSON, the preferences that hold the download id, and the DownloadManager. This
 * task mostly reads that state. It does call the module's clear when the saved release is stale,
 * and it updates loggedDownloadFailure so each failure is logged once. invoke builds a fresh
 * instance through create, runs invokeSuspend, and returns the resulting JsonElement to the
 * caller.
 */
package com.welrania.app.feature.learning;

import android.app.DownloadManager;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;

import app.diagnostics.DiagnosticLog;

import app.http.call.JsonHelpers;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class AppUpdateTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /** 0 asks the server for a newer APK, any other value reports the state of the saved download. */
    public final int mode;
    public final AppUpdateModule updateModule;

    public AppUpdateTask(final AppUpdateModule updateModule, final Continuation continuation, final int mode) {
        super(2, continuation);
        this.mode = mode;
        this.updateModule = updateModule;
    }

    @Override
    public final Object invoke(final Object scope, final Object continuation) {
        final CoroutineScope coroutineScope = (CoroutineScope) scope;
        final Continuation cont = (Continuation) continuation;
        // Both branches do the same thing: a fresh copy bound to the given continuation runs from
        // the start, with Unit as the resumed value.
        switch (mode) {
            case 0:
                return ((AppUpdateTask) create(coroutineScope, cont)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((AppUpdateTask) create(coroutineScope, cont)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Continuation create(final Object value, final Continuation continuation) {
        // Any nonzero mode becomes 1, and both values reach the same status branch in
        // invokeSuspend.
        switch (mode) {
            case 0:
                return new AppUpdateTask(updateModule, continuation, 0);
            default:
                return new AppUpdateTask(updateModule, continuation, 1);
        }
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        try {
            switch (mode) {
                case 0: {
                    // Rethrows if the coroutine was resumed with a failure, instead of running the
                    // check.
                    ResultKt.throwOnFailure(result);
                    // Refuses a non-HTTPS base before any request is made, so APK metadata is
                    // fetched only over TLS.
                    if (!updateModule.base.startsWith("https://")) {
                        throw new IllegalStateException("APK updates require HTTPS");
                    }
                    final String string = updateModule.base;
                    final StringBuilder sb = new StringBuilder();
                    sb.append(string);
                    sb.append("/api/mobile-apks/check");
                    // The query carries what the server needs to pick a build, for example
                    // ...?packageName=<app id>&versionCode=41&sdk=34&abis=arm64-v8a,armeabi-v7a.
                    final Uri.Builder buildUpon = Uri.parse(sb.toString()).buildUpon();
                    final Uri.Builder appendQueryParameter = buildUpon.appendQueryParameter("packageName", updateModule.context.getPackageName());
                    final PackageInfo installed = updateModule.installed();
                    final Uri.Builder appendQueryParameter2 = appendQueryParameter.appendQueryParameter("versionCode", String.valueOf(updateModule.version(installed)));
                    final Uri.Builder appendQueryParameter3 = appendQueryParameter2.appendQueryParameter("sdk", String.valueOf(Build.VERSION.SDK_INT));
                    final String[] supportedAbis = Build.SUPPORTED_ABIS;
                    final Uri build = appendQueryParameter3.appendQueryParameter("abis", String.join(",", supportedAbis)).build();
                    final OkHttpClient http = updateModule.http;
                    final Request.Builder request = new Request.Builder();
                    final String url = build.toString();
                    request.url(url);
                    // Asks caches not to answer from storage, so a newly published release is seen
                    // at once.
                    request.header("Cache-Control", "no-cache");
                    // This is a blocking call, so the coroutine must run on a dispatcher that
                    // allows network I/O.
                    final Response response = http.newCall(request.build()).execute();
                    JsonElement update;
                    try {
                        // Any non-2xx status becomes an exception carrying the code; for example,
                        // 503 gives "APK update check failed (503)".
                        if (!response.isSuccessful()) {
                            final String message = "APK update check failed (" + response.code() + ")";
                            throw new IllegalStateException(message);
                        }
                        final Json json = JsonHelpers.defaultJson;
                        final ResponseBody body = response.body();
                        // Reads the body as text and unwraps the envelope down to data.update,
                        // which is the value the caller receives.
                        update = JsonHelpers.getObject("update", JsonHelpers.getObject("data", json.parseToJsonElement(body.string())));
                    } catch (Throwable e) {
                        // On an error the response is closed, with the exception attached, before
                        // the error propagates; on success it is closed explicitly after the try.
                        try {
                            throw e;
                        } finally {
                            CloseableKt.closeFinally(response, e);
                        }
                    }
                    response.close();
                    return update;
                }
                default: {
                    ResultKt.throwOnFailure(result);
                    // A JsonNull saved release means no download has been recorded, so the state
                    // is idle.
                    final JsonElement saved = updateModule.saved();
                    if (Intrinsics.areEqual(saved, JsonNull.INSTANCE)) {
                        return JsonHelpers.jsonObjectOf(new Pair<>("state", "idle"));
                    }
                    final PackageInfo installed = updateModule.installed();
                    // A saved release that is not newer than the installed app is stale and is
                    // cleared; for example, saved 42 against installed 42 gives idle. A missing
                    // versionCode reads as 0.
                    if (JsonHelpers.getLong(saved, "versionCode", 0L) <= updateModule.version(installed)) {
                        updateModule.clear();
                        return JsonHelpers.jsonObjectOf(new Pair<>("state", "idle"));
                    }
                    // Looks up the download by the id stored in preferences, or by -1 when none is
                    // stored.
                    final Cursor query = updateModule.manager.query(new DownloadManager.Query().setFilterById(updateModule.prefs.getLong("downloadId", -1L)));
                    JsonObject state;
                    try {
                        // No row means the download is gone or never existed. This is reported as
                        // failed and logged once per download id, so repeated polls don't log it
                        // again.
                        if (!query.moveToFirst()) {
                            final long downloadId = updateModule.prefs.getLong("downloadId", -1L);
                            if (updateModule.loggedDownloadFailure != downloadId) {
                                updateModule.loggedDownloadFailure = downloadId;
                                DiagnosticLog.logStatusCode("apk_update", "download_missing", null);
                            }
                            state = JsonHelpers.jsonObjectOf(new Pair<>("state", "failed"), new Pair<>("release", saved));
                        } else {
                            final int status = query.getInt(query.getColumnIndexOrThrow("status"));
                            // 16 is DownloadManager.STATUS_FAILED; each failed download is logged once
                            if (status == 16 && updateModule.loggedDownloadFailure != updateModule.prefs.getLong("downloadId", -1L)) {
                                updateModule.loggedDownloadFailure = updateModule.prefs.getLong("downloadId", -1L);
                                // The DownloadManager reason column is attached to the log entry.
                                DiagnosticLog.logStatusCode("apk_update", "download_failed", query.getInt(query.getColumnIndexOrThrow("reason")));
                            }
                            // bytes_so_far is included in every state, so progress can be shown
                            // even while paused.
                            final long received = query.getLong(query.getColumnIndexOrThrow("bytes_so_far"));
                            // 4 is STATUS_PAUSED, 8 is STATUS_SUCCESSFUL
                            String stateName;
                            if (status != 4) {
                                if (status != 8) {
                                    if (status != 16) {
                                        // Any other status, such as pending or running, is
                                        // reported as downloading.
                                        stateName = "downloading";
                                    }
                                    else {
                                        stateName = "failed";
                                    }
                                }
                                else if (updateModule.apk(saved).isFile()) {
                                    stateName = "ready";
                                }
                                else {
                                    stateName = "failed";
                                }
                            }
                            else {
                                stateName = "paused";
                            }
                            // total comes from the release's advertised bytes (0 if absent), not
                            // from DownloadManager. canInstall tells the caller whether the app
                            // may currently request package installs.
                            state = JsonHelpers.jsonObjectOf(new Pair[] { new Pair<>("state", stateName), new Pair<>("received", received), new Pair<>("total", JsonHelpers.getLong(saved, "bytes", 0L)), new Pair<>("release", saved), new Pair<>("canInstall", updateModule.context.getPackageManager().canRequestPackageInstalls()) });
                        }
                    } catch (Throwable e) {
                        try {
                            throw e;
                        } finally {
                            CloseableKt.closeFinally(query, e);
                        }
                    }
                    query.close();
                    return state;
                }
            }
        } catch (Throwable undeclared) {
            // Checked exceptions, such as an IOException from the HTTP call, pass through
            // unchanged instead of being wrapped.
            throw sneakyThrow(undeclared);
        }
    }

    /** Rethrows a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
