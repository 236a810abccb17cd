/*
 * Turns the string WebView passes back from evaluateJavascript into the continuation's result. The
 * value arrives JSON-encoded twice: the script returns JSON.stringify output, which WebView
 * encodes again as a JSON string, so it is parsed to a string and then to an object. A failed flag
 * of true, or any parsing error, completes the continuation with SCRIPT_EVALUATION_FAILED;
 * otherwise the value member is delivered.
 */
package app.diagnostics;

import android.webkit.ValueCallback;

import app.api.JsonUtils;
import app.api.SpeechException;

import jl.Intrinsics;


public final class ScriptResultCallback implements ValueCallback {
    public final jo.k continuation;

    public ScriptResultCallback(jo.k deferred) {
        this.continuation = deferred;
    }

    @Override
    public final void onReceiveValue(Object obj) {
        xo.k jsonElement;
        Boolean result;
        String str = (String) obj;
        jo.k deferred = this.continuation;
        // Acts only while deferred.a() holds, the same check the client makes before completing
        // it.
        if (deferred.a()) {
            try {
                xo.c_2 jsonUtils = JsonUtils.prettyJson;
                Intrinsics.c(str);
                xo.w_2 response = xo.l.g(jsonUtils.b(xo.l.h(jsonUtils.b(str)).a()));
                xo.k jsonElement2 = (xo.k) response.get("failed");
                if (jsonElement2 != null) {
                    String content = xo.l.h(jsonElement2).a();
                    String[] stringTable = yo.r_2.a;
                    Intrinsics.f("<this>", content);
                    // The flag is read as text, ignoring case; anything other than true or false
                    // counts as absent.
                    result = content.equalsIgnoreCase("true") ? Boolean.TRUE
                            : content.equalsIgnoreCase("false") ? Boolean.FALSE : null;
                } else {
                    result = null;
                }
                if (Intrinsics.b(result, Boolean.TRUE)) {
                    // Thrown only to reach the catch below, which reports the shared failure
                    // error.
                    throw new IllegalStateException();
                }
                xo.k jsonElement3 = (xo.k) response.get("value");
                if (jsonElement3 != null) {
                    jsonElement = jsonElement3;
                } else {
                    // JSON.stringify drops a property whose value is undefined, so a script
                    // returning nothing yields xo.t_2.
                    jsonElement = xo.t_2.INSTANCE;
                }
                deferred.h(jsonElement);
            } catch (Exception e) {
                deferred.h(g.f_2.h(new SpeechException(0, "SCRIPT_EVALUATION_FAILED", "SCRIPT_EVALUATION_FAILED", null, null, 56)));
            }
        }
    }
}
