/*
 * Handles web messages from the reader WebView for a ReaderWebController; frames other than the
 * main frame are ignored. Kind 0 is the full reader channel. The shell view may claim a message
 * first; otherwise the JSON is parsed to track the ready, error and closed states and is forwarded
 * back to the web side. Any other kind only hands the text to the shell view. The controller's
 * handler, timeout task and its ready, failed, destroyed and waiting flags are shared state read
 * and written here.
 */
package com.welrania.app.feature.learning;

import android.net.Uri;
import android.os.Handler;
import android.webkit.WebView;

import com.google.android.gms.internal.measurement.zh_2;

import org.json.JSONException;
import org.json.JSONObject;

import app.diagnostics.DiagnosticLog;
import app.animation.DispatchRunnable;

public final class ReaderMessageListener implements x4.a_2 {
    public final int kind;

    public final ReaderWebController controller;

    public ReaderMessageListener(ReaderWebController readerWebController, int kind) {
        this.kind = kind;
        this.controller = readerWebController;
    }

    @Override
    public final void a(WebView webView, zh_2 message, Uri uri, boolean isMainFrame, y4.g_2 replyProxy) throws JSONException {
        int kind = this.kind;
        ReaderWebController readerWebController = this.controller;
        jl.i_2.f("<unused var>", webView);
        jl.i_2.f("<unused var>", uri);
        jl.i_2.f("<unused var>", replyProxy);
        if (kind == 0) {
            if (isMainFrame) {
                String text = message.l();
                // The exact loaded message is dropped before the shell view ever sees it.
                if (text != null && !text.equals("{\"type\":\"loaded\",\"value\":null}")) {
                    ReaderShellView readerShellView = readerWebController.messageListener;
                    DispatchRunnable dispatchRunnable = readerWebController.timeoutTask;
                    Handler handler = readerWebController.handler;
                    // When the shell view reports that it handled the text, no JSON parsing
                    // happens.
                    if (readerShellView == null || !readerShellView.handleNativeMessage(text)) {
                        // A message over 8,000,000 characters is logged with its length. The next
                        // check then skips it entirely.
                        if (text.length() > 8000000) {
                            DiagnosticLog.logCode("reader", "message_too_large", text.length());
                        }
                        if (text.length() <= 8000000) {
                            // Invalid JSON throws JSONException out of this method, as its throws
                            // clause allows.
                            JSONObject jSONObject = new JSONObject(text);
                            // A ready action counts only with the expected source. A ready action
                            // from another source falls into this branch and is forwarded like any
                            // other message.
                            if (!jSONObject.optString("action").equals("ready") || !jSONObject.optString("source").equals("welrania-WelraNiaRead")) {
                                if (jSONObject.optString("action").equals("error")) {
                                    // Cancels the pending timeout and sets failed, so a later
                                    // ready message is ignored.
                                    handler.removeCallbacks(dispatchRunnable);
                                    readerWebController.failed = true;
                                    readerWebController.logEvent("runtime_failed", "ReaderRuntimeFailed", null);
                                }
                                if (jSONObject.optString("action").equals("closed")) {
                                    JSONObject optJSONObject = jSONObject.optJSONObject("value");
                                    // waiting is true only when the value object has cacheable set
                                    // to true; a missing value gives false.
                                    readerWebController.waiting = optJSONObject != null && optJSONObject.optBoolean("cacheable");
                                }
                                // Error and closed messages are forwarded too, like every other
                                // message other than the accepted ready.
                                ReaderShellView shellView = readerWebController.messageListener;
                                if (shellView != null) {
                                    shellView.emitToWeb(text);
                                }
                            } else if (!readerWebController.ready && !readerWebController.failed && !readerWebController.destroyed) {
                                handler.removeCallbacks(dispatchRunnable);
                                readerWebController.ready = true;
                                ReaderShellView shellView = readerWebController.messageListener;
                                if (shellView != null) {
                                    shellView.tryShowShell();
                                }
                            }
                        }
                    }
                }
            }
        } else if (isMainFrame) {
            // This kind skips the loaded filter, the size check and JSON parsing. The shell view's
            // return value is ignored.
            String text = message.l();
            if (text != null) {
                ReaderShellView readerShellView2 = readerWebController.messageListener;
                if (readerShellView2 != null) {
                    readerShellView2.handleNativeMessage(text);
                }
            }
        }
    }
}
