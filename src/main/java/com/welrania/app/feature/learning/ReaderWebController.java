/*
 * Owns one ReaderWebView and tracks its load state. load points the view at the reader page,
 * clears ready, failed and pendingUrl, and arms a five-second timeoutTask on a main-looper
 * handler. reportError is the single failure path between loads: it cancels the timeout, logs
 * through logEvent and forwards an error payload to messageListener when one is set. destroy
 * cancels the timeout, detaches and destroys the view, and sets destroyed, which makes later
 * reportError calls do nothing.
 */
package com.welrania.app.feature.learning;

import android.content.Context;
import android.content.MutableContextWrapper;
import android.content.pm.PackageInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.io.File;

import kotlin.Pair;

import app.animation.DispatchRunnable;
import app.diagnostics.DiagnosticLog;

public final class ReaderWebController {
    public final MutableContextWrapper contextWrapper;
    public final Handler handler;
    public final DispatchRunnable timeoutTask;
    public final ReaderWebView webView;
    public final boolean messagingEnabled;
    public ReaderShellView messageListener;
    public volatile File dataFolder;
    public volatile File fallbackFolder;
    public volatile File currentFolder;
    public boolean ready;
    public boolean failed;
    public boolean destroyed;
    public boolean waiting;
    public String pendingMessage;
    public String pendingUrl;
    public int generation;

    public ReaderWebController(Context context) {
        // Wraps the application context so the controller holds no reference to the Context that
        // was passed in.
        this.contextWrapper = new MutableContextWrapper(context.getApplicationContext());
        // When messagingEnabled is false, neither message listener is registered and load does
        // nothing.
        this.messagingEnabled = h5.e0_2.r("WEB_MESSAGE_LISTENER");
        this.waiting = true;
        this.pendingMessage = "";
        this.handler = new Handler(Looper.getMainLooper());
        this.timeoutTask = new DispatchRunnable(16, this);
        MutableContextWrapper mutableContextWrapper = this.contextWrapper;
        this.webView = new ReaderWebView(mutableContextWrapper);
        ReaderWebView readerWebView = this.webView;
        // WebView debugging only when the package name ends with ".localtest".
        if (go.t_2.P("com.welrania.app", ".localtest", false)) {
            WebView.setWebContentsDebuggingEnabled(true);
            readerWebView.setWebChromeClient(new ReaderConsoleClient());
        }
        // Color 0 is fully transparent.
        readerWebView.setBackgroundColor(0);
        WebSettings settings = readerWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // File and content access are off. Mixed content mode 1 (MIXED_CONTENT_NEVER_ALLOW) blocks
        // insecure subresources on the secure page, and media may play without a user gesture.
        settings.setAllowFileAccess(false);
        settings.setAllowContentAccess(false);
        settings.setMixedContentMode(1);
        settings.setMediaPlaybackRequiresUserGesture(false);
        readerWebView.setWebViewClient(new ReaderWebViewClient(1, this));
        // Both listeners share ReaderMessageListener, with mode 0 for WelraNiaReader and mode 1
        // for WelraNiaPaper. Both are limited to the single reader origin.
        if (this.messagingEnabled) {
            x4.b_2.a(readerWebView, "WelraNiaReader", uk.d0.y("https://reader.example"), new ReaderMessageListener(this, 0));
            x4.b_2.a(readerWebView, "WelraNiaPaper", uk.d0.y("https://reader.example"), new ReaderMessageListener(this, 1));
        }
    }

    public final void destroy() {
        // Repeated calls return here, so the view is destroyed at most once.
        if (this.destroyed) {
            return;
        }
        // Removes the pending timeout first so it is not run after destroy.
        this.handler.removeCallbacks(this.timeoutTask);
        this.destroyed = true;
        this.waiting = false;
        this.messageListener = null;
        ReaderWebView readerWebView = this.webView;
        readerWebView.stopLoading();
        // Detaches the view from any parent before WebView.destroy.
        ViewParent parent = readerWebView.getParent();
        ViewGroup viewGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
        if (viewGroup != null) {
            viewGroup.removeView(readerWebView);
        }
        readerWebView.destroy();
    }

    public final void reportError(String event, String code, Integer platformCode) {
        // Only the first error after a load is reported; later calls are ignored until load clears
        // failed.
        if (!this.destroyed && !this.failed) {
            this.handler.removeCallbacks(this.timeoutTask);
            this.failed = true;
            this.ready = false;
            logEvent(event, code, platformCode);
            // The payload starts with an error-type JSON prefix and carries code. It reaches the
            // page only when messageListener is set.
            String payload = x5.a_2.b(new StringBuilder("{\"type\":\"error\",\"value\":{\"code\":\""), code, "\"}}");
            ReaderShellView listener = this.messageListener;
            if (listener != null) {
                listener.emitToWeb(payload);
            }
        }
    }

    public final void load(File file) {
        if (this.messagingEnabled) {
            // Skips reloading when the check on currentFolder and file passes, unless the
            // controller was destroyed.
            if (jl.i_2.b(this.currentFolder, file) && !this.destroyed) {
                return;
            }
            // The folder is recorded, but the loaded URL is the same fixed page every time.
            this.currentFolder = file;
            this.ready = false;
            this.failed = false;
            this.pendingUrl = null;
            this.waiting = true;
            // Any earlier timeout is removed before the new one is posted, so only one is ever
            // pending.
            this.handler.removeCallbacks(this.timeoutTask);
            // Gives the page five seconds to report back before the timeout task runs.
            this.handler.postDelayed(this.timeoutTask, 5000L);
            this.webView.loadUrl("https://reader.example/index.html");
        }
    }

    /**
     * Logs three fields: the code, the WebView package versionName (null when no PackageInfo is
     * returned), and platformCode.
     */
    public final void logEvent(String str, String str2, Integer num) {
        Pair pair = new Pair<>("code", str2);
        PackageInfo infoB = x4.b_2.b(this.contextWrapper);
        DiagnosticLog.logFields("reader", str, null, pair, new Pair<>("webViewVersion", infoB != null ? infoB.versionName : null), new Pair<>("platformCode", num));
    }
}
