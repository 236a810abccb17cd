/*
 * Runs a script described by a JSON environment in a WebView once its page has loaded and
 * completes a continuation with the outcome. On the first finished page while continuation.a()
 * holds, it sets state.x so later loads do nothing, then builds an expression that assigns the env
 * object to globalThis, runs the script text as a Function body and returns its value as JSON. The
 * result string goes to ScriptResultCallback. A renderer crash completes the continuation with a
 * SCRIPT_EVALUATION_FAILED error instead.
 */
package app.diagnostics;

import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.api.JsonUtils;
import app.api.SpeechException;

import jl.Intrinsics;


public final class ScriptInjectingWebViewClient extends WebViewClient {
    public final jo.k continuation;
    public final jl.p_2 state;
    public final xo.k environment;

    @Override
    public final void onPageFinished(WebView webView, String str) {
        Intrinsics.f("web", webView);
        if (!this.state.x && this.continuation.a()) {
            this.state.x = true;
            xo.k jsonObject = JsonUtils.getJsonObject("env", this.environment);
            String jsonString = JsonUtils.getJsonString(this.environment, "script", "");
            xo.a0_2 scriptLiteral = xo.l.c(jsonString);
            // Any exception inside the page is turned into {failed: true}, so script errors reach
            // the callback as JSON.
            webView.evaluateJavascript(go.m_2.J("\n                                (() => {\n                                  try {\n                                    Object.assign(globalThis, " + jsonObject
                    + ");\n                                    return JSON.stringify({ value: new Function(" + scriptLiteral
                    + ")() });\n                                  } catch (_) { return JSON.stringify({ failed: true }); }\n                                })()\n                            "),
                    new ScriptResultCallback(this.continuation));
        }
    }

    @Override
    public final boolean onRenderProcessGone(WebView webView, RenderProcessGoneDetail renderProcessGoneDetail) {
        Intrinsics.f("web", webView);
        Intrinsics.f("detail", renderProcessGoneDetail);
        if (this.continuation.a()) {
            this.continuation.h(g.f_2.h(new SpeechException(0, "SCRIPT_EVALUATION_FAILED", "SCRIPT_EVALUATION_FAILED", null, null, 56)));
        }
        // Returning true reports the crash as handled, so the system does not kill the app
        // process.
        return true;
    }

    public ScriptInjectingWebViewClient(jo.k deferred, jl.p_2 pageState, xo.k jsonElement) {
        this.continuation = deferred;
        this.state = pageState;
        this.environment = jsonElement;
    }
}
