/*
 * A two-argument callback that takes a JSON result and an error string, may log the request's op,
 * and posts a ReaderBridgeTask carrying the callback id, slot, result and error to the host's
 * WebView.
 */
package com.welrania.app.feature.learning;

import android.util.Log;

import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

public final class NativeCallback implements Function2 {
    public final JSONObject request;
    public final NativeReader host;
    public final int callbackId;
    public final int slot;

    public NativeCallback(JSONObject request, NativeReader host, int callbackId, int slot) {
        this.request = request;
        this.host = host;
        this.callbackId = callbackId;
        this.slot = slot;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        JSONObject result = (JSONObject) o;
        String error = (String) o1;
        // Logs only when this check passes and either an error exists or the op is "start" or
        // "animate".
        if (go.t_2.P("com.brightleaf.app", ".localtest", false) &&
                (error != null || uk.i_2.w0(new String[]{"start", "animate"}).contains(request.optString("op")))) {
            Log.i("BrightleafReader", "native_paper op=" + request.optString("op") + " error=" + (error == null ? "none" : error));
        }
        // View.post runs the task on the WebView's UI thread, not the caller's.
        host.webView.post(new ReaderBridgeTask(host, callbackId, slot, result, error));
        return tk.y_2.a;
    }
}
