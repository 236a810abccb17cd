/*
 * Runs one of two background jobs for the app-update module, chosen by kind. invoke makes a fresh
 * instance bound to the given continuation through m and runs p on it, so each call works on its
 * own copy with the same module and kind. Kind 0 asks the server for an available update and
 * returns the update field of the response's data object. Kind 1 combines the saved release with
 * the DownloadManager record into a state object.
 */
package com.welrania.app.feature.learning;

import android.app.DownloadManager;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;

import app.api.JsonUtils;

import app.diagnostics.DiagnosticLog;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;

import xk.c_2;

public final class CheckForUpdateContinuation extends zk.i_2 implements Function2 {
    public final int kind;
    public final AppUpdateModule module;

    public CheckForUpdateContinuation(AppUpdateModule appUpdateModule, c_2 continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.module = appUpdateModule;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Both branches are identical: kind travels into the copy that m makes and is switched on
        // again in p.
        int i = this.kind;
        jo.y_2 scope = (jo.y_2) coroutineScope;
        c_2 continuation2 = (c_2) continuation;
        switch (i) {
            case 0:
                return ((CheckForUpdateContinuation) m(scope, continuation2)).p(tk.y_2.a);
            default:
                return ((CheckForUpdateContinuation) m(scope, continuation2)).p(tk.y_2.a);
        }
    }

    @Override
    public final c_2 m(Object obj, c_2 continuation) {
        switch (this.kind) {
            case 0:
                return new CheckForUpdateContinuation(this.module, continuation, 0);
            default:
                return new CheckForUpdateContinuation(this.module, continuation, 1);
        }
    }

    @Override
    public final Object p(Object result) {
        try {
            int i = this.kind;
            AppUpdateModule appUpdateModule = this.module;
            switch (i) {
                case 0:
                    {
                        g.f_2.C(result);
                        if (!go.t_2.X(appUpdateModule.base, "https://", false)) {
                            throw new IllegalStateException("APK updates require HTTPS");
                        }
                        Uri.Builder builder = Uri.parse(appUpdateModule.base + "/api/mobile-apks/check").buildUpon()
                                .appendQueryParameter("packageName", appUpdateModule.context.getPackageName());
                        PackageInfo packageInfo = appUpdateModule.installed();
                        // The resulting query looks like base +
                        // "/api/mobile-apks/check?packageName=…&versionCode=…&sdk=…&abis=…", with
                        // Build.SUPPORTED_ABIS passed to uk.i_2.p0 with a comma separator.
                        Uri.Builder versionedBuilder = builder.appendQueryParameter("versionCode",
                                String.valueOf(appUpdateModule.version(packageInfo)))
                                .appendQueryParameter("sdk", String.valueOf(Build.VERSION.SDK_INT));
                        String[] supportedAbis = Build.SUPPORTED_ABIS;
                        Uri uri = versionedBuilder.appendQueryParameter("abis",
                                uk.i_2.p0(supportedAbis, ",", null, null, null, 62)).build();
                        ap.o0_2 httpClient = appUpdateModule.http;
                        u7.b_2 requestBuilder = new u7.b_2(1);
                        requestBuilder.D(uri.toString());
                        // The no-cache header asks HTTP caches along the way not to answer the
                        // check with a stored response.
                        requestBuilder.o("Cache-Control", "no-cache");
                        ap.u0_2 response = httpClient.b(requestBuilder.g()).e();
                        xo.k update;
                        try {
                            // An unsuccessful response throws with response.D in its message;
                            // otherwise parsing takes data, then update, from the body.
                            if (!response.q()) {
                                throw new IllegalStateException("APK update check failed (" + response.D + ")");
                            }
                            xo.c_2 json = JsonUtils.prettyJson;
                            ap.x0_2 body = response.G;
                            update = JsonUtils.get("update", JsonUtils.get("data", json.b(body.y())));
                        } catch (Throwable e) {
                            try {
                                throw e;
                            } finally {
                                w4.a_2.k(response, e);
                            }
                        }
                        response.close();
                        return update;
                    }
                default:
                    {
                        g.f_2.C(result);
                        xo.k savedRelease = appUpdateModule.saved();
                        xo.w_2 state;
                        // A saved release matching xo.t_2.INSTANCE reports idle without touching
                        // the download manager.
                        if (jl.i_2.b(savedRelease, xo.t_2.INSTANCE)) {
                            state = JsonUtils.objectOf(new Pair<>("state", "idle"));
                        } else {
                            long versionCode = JsonUtils.getLong(savedRelease, "versionCode", 0L);
                            PackageInfo packageInfo = appUpdateModule.installed();
                            // A saved versionCode that is not above the installed one clears the
                            // saved release and reports idle; for example, saved 42 against
                            // installed 42 takes this path.
                            if (versionCode <= appUpdateModule.version(packageInfo)) {
                                appUpdateModule.clear();
                                state = JsonUtils.objectOf(new Pair<>("state", "idle"));
                            } else {
                                Cursor cursor = appUpdateModule.manager.query(new DownloadManager.Query()
                                        .setFilterById(appUpdateModule.prefs.getLong("downloadId", -1L)));
                                try {
                                    boolean moveToFirst = cursor.moveToFirst();
                                    String status = "failed";
                                    // No row for the id reports failed together with the release;
                                    // download_missing is logged only once per id, because
                                    // loggedDownloadFailure remembers the last id that was logged.
                                    if (!moveToFirst) {
                                        long downloadId = appUpdateModule.prefs.getLong("downloadId", -1L);
                                        if (appUpdateModule.loggedDownloadFailure != downloadId) {
                                            appUpdateModule.loggedDownloadFailure = downloadId;
                                            DiagnosticLog.logCode("apk_update", "download_missing", null);
                                        }
                                        state = JsonUtils.objectOf(new Pair<>("state", "failed"),
                                                new Pair<>("release", savedRelease));
                                    } else {
                                        int downloadStatus = cursor.getInt(cursor.getColumnIndexOrThrow("status"));
                                        // 16 is DownloadManager.STATUS_FAILED, and its reason is
                                        // logged once per download id through the same
                                        // loggedDownloadFailure guard.
                                        if (downloadStatus == 16 && appUpdateModule.loggedDownloadFailure
                                                != appUpdateModule.prefs.getLong("downloadId", -1L)) {
                                            appUpdateModule.loggedDownloadFailure =
                                                    appUpdateModule.prefs.getLong("downloadId", -1L);
                                            int reason = cursor.getInt(cursor.getColumnIndexOrThrow("reason"));
                                            DiagnosticLog.logCode("apk_update", "download_failed", new Integer(reason));
                                        }
                                        long received = cursor.getLong(cursor.getColumnIndexOrThrow("bytes_so_far"));
                                        // Status mapping uses the DownloadManager constants: 4
                                        // (paused) gives paused, 8 (successful) gives ready only
                                        // when the APK file exists and otherwise keeps failed, 16
                                        // keeps failed, and any other status, such as pending or
                                        // running, gives downloading.
                                        if (downloadStatus != 4) {
                                            if (downloadStatus != 8) {
                                                if (downloadStatus != 16) {
                                                    status = "downloading";
                                                }
                                            } else if (appUpdateModule.apk(savedRelease).isFile()) {
                                                status = "ready";
                                            }
                                        } else {
                                            status = "paused";
                                        }
                                        // received is bytes_so_far from the download record, while
                                        // total is the bytes field of the saved release,
                                        // defaulting to 0.
                                        Pair[] pairs = new Pair[5];
                                        pairs[0] = new Pair<>("state", status);
                                        pairs[1] = new Pair<>("received", new Long(received));
                                        long total = JsonUtils.getLong(savedRelease, "bytes", 0L);
                                        pairs[2] = new Pair<>("total", new Long(total));
                                        pairs[3] = new Pair<>("release", savedRelease);
                                        Boolean canInstall =
                                                appUpdateModule.context.getPackageManager().canRequestPackageInstalls();
                                        pairs[4] = new Pair<>("canInstall", canInstall);
                                        state = JsonUtils.objectOf(pairs);
                                    }
                                } catch (Throwable e) {
                                    try {
                                        throw e;
                                    } finally {
                                        w4.a_2.k(cursor, e);
                                    }
                                }
                                cursor.close();
                            }
                        }
                        return state;
                    }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Lets any Throwable from p escape undeclared through an unchecked cast to the erased T.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
