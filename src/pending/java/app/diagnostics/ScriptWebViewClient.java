/*
 * Runs a configured script in a WebView after the page loads and passes the result to continuation
 * through ScriptResultCallback. onPageFinished returns early when state.k is set or
 * continuation.a() is false, and sets state.k before evaluating, so later page loads run nothing.
 * If the renderer process dies, continuation.f receives a value built from a
 * SCRIPT_EVALUATION_FAILED ApiException. Returning true tells WebView that the app has handled the
 * crash.
 */
package app.diagnostics;

import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.http.call.ApiException;
import app.http.call.JsonHelpers;

public final class ScriptWebViewClient extends WebViewClient {
    public final ik.k_2 continuation;
    public final jh.o_2 state;
    public final wk.k_2 config;

    public ScriptWebViewClient(ik.k_2 continuation, jh.o_2 state, wk.k_2 config) {
        super();
        this.continuation = continuation;
        this.state = state;
        this.config = config;
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        if (state.k || !continuation.a()) {
            return;
        }
        state.k = true;
        // Exposes the configured environment globally, runs the script once and reports the outcome as JSON.
        webView.evaluateJavascript(fk.o_2.U("\n                                (() => {\n                                  try {\n                                    Object.assign(globalThis, " + JsonHelpers.getObject("env", config) + ");\n                                    return JSON.stringify({ value: new Function(" + wk.l.c(JsonHelpers.getStringOrDefault(config, "script", "")) + ")() });\n                                  } catch (_) { return JSON.stringify({ failed: true }); }\n                                })()\n                            "), new ScriptResultCallback(continuation));
    }

    @Override
    public boolean onRenderProcessGone(WebView webView, RenderProcessGoneDetail renderProcessGoneDetail) {
        if (continuation.a()) {
            continuation.f(zf.y_2.n(new ApiException(0, "SCRIPT_EVALUATION_FAILED", "SCRIPT_EVALUATION_FAILED", null, null, 56)));
        }
        return true;
    }
}
