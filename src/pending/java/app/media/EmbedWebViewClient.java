/*
 * WebView client for the embedded player page: it logs page lifecycle events, resets per-load
 * state when a page starts, injects the player bridge, reports HTTP errors and renderer loss, and
 * keeps top-level navigation on the embed URL. Lifecycle and HTTP error callbacks are ignored
 * unless they come from the WebView the player control currently holds. The state it resets lives
 * in ref objects and a request set passed in by the caller, so anything sharing them sees each
 * reset.
 */
package app.media;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.webkit.CookieManager;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import androidx.webkit.WebViewClientCompat;

import com.welrania.app.feature.learning.ActionRunner;
import com.welrania.app.feature.learning.WebViewCallbackFunction;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.UUID;

import app.measurement.Editor;
import collections.ArrayCollections;
import collections.ArrayUtils;
import collections.CollectionUtils;
import collections.ListUtils;
import common.Helpers;
import app.diagnostics.DiagnosticLog;
import kotlin.Pair;
import lang.BooleanRef;
import lang.LongRef;
import lang.ObjectRef;
import launch.LaunchSpec;
import strings.Strings;

public final class EmbedWebViewClient extends WebViewClientCompat {

    public final EmbeddedPlayerControl playerControl;
    public final LongRef startTime;
    public final ObjectRef sessionId;
    public final BooleanRef playbackFlag;
    public final LongRef lastErrorCode;
    public final LinkedHashSet pendingRequests;
    public final ActionRunner onPageReset;
    public final boolean documentStart;
    public final String videoId;
    public final String embedUrl;
    public final WebViewCallbackFunction stateSink;
    public final ContextWrapper context;
    public final WebViewCallbackFunction recovery;

    public EmbedWebViewClient(
        EmbeddedPlayerControl embeddedPlayerControl,
        LongRef longRef,
        ObjectRef objectRef,
        BooleanRef booleanRef,
        LongRef longRef2,
        LinkedHashSet linkedHashSet,
        ActionRunner actionRunner,
        boolean isDocumentStart,
        String source,
        String url,
        WebViewCallbackFunction webViewCallbackFunction,
        ContextWrapper contextWrapper,
        WebViewCallbackFunction webViewCallbackFunction2
    ) {
        super();

        this.playerControl = embeddedPlayerControl;
        this.startTime = longRef;
        this.sessionId = objectRef;
        this.playbackFlag = booleanRef;
        this.lastErrorCode = longRef2;
        this.pendingRequests = linkedHashSet;
        this.onPageReset = actionRunner;
        this.documentStart = isDocumentStart;
        this.videoId = source;
        this.embedUrl = url;
        this.stateSink = webViewCallbackFunction;
        this.context = contextWrapper;
        this.recovery = webViewCallbackFunction2;
    }

    @Override
    public final void onPageCommitVisible(WebView webView, String str) {
        // Callbacks from a WebView the control no longer holds are ignored here and in the other
        // lifecycle callbacks.
        if (this.playerControl.webView != webView) {
            return;
        }
        Pair[] pairs = new Pair[0];
        Helpers.logEvent(this.sessionId, this.startTime, "page_committed", pairs);

        // Injection happens at commit and again at finish, passing documentStart, the video id and
        // the embed URL through.
        Helpers.injectBridge(this.documentStart, this.playerControl, this.videoId, this.embedUrl, webView);
    }

    @Override
    public final void onPageFinished(WebView webView, String str) {
        if (this.playerControl.webView != webView) {
            return;
        }
        Pair[] pairs = new Pair[0];
        Helpers.logEvent(this.sessionId, this.startTime, "page_finished", pairs);

        Helpers.injectBridge(this.documentStart, this.playerControl, this.videoId, this.embedUrl, webView);
    }

    @Override
    public final void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        String string;
        if (this.playerControl.webView != webView) {
            return;
        }

        Pair[] pairs;
        // elapsedRealtime is monotonic, so event timings measured from this start are unaffected
        // by clock changes.
        this.startTime.x = SystemClock.elapsedRealtime();
        ObjectRef ref = this.sessionId;
        // Each load gets a new random session id, which the events logged through this ref carry.
        String str2 = UUID.randomUUID().toString();
        ref.x = str2;
        this.playbackFlag.x = false;
        this.lastErrorCode.x = 0L;
        this.pendingRequests.clear();
        // With ready false, status messages are ignored until the new page reports ready.
        this.playerControl.ready = false;
        this.onPageReset.invoke();

        string = this.documentStart ? "DOCUMENT_START" : "PAGE_COMMIT";
        pairs = new Pair[1];
        pairs[0] = new Pair<>("code", string);
        Helpers.logEvent(this.sessionId, this.startTime, "page_started", pairs);
        // getCookie returns null when the site has no cookies; that case is treated as an empty
        // string.
        String cookie = CookieManager.getInstance().getCookie("https://www.youtube.com");

        // Collect the non-blank cookie names.
        Iterable parts = Strings.split(cookie == null ? "" : cookie, new char[]{';'}, 0, 6);
        ArrayList names = new ArrayList(CollectionUtils.sizeOrDefault(parts, 10));
        for (Object next : parts) {
            names.add(Strings.trim(Strings.substringBefore((String)next, '=')).toString());
        }

        ArrayList cookieNames = new ArrayList();
        for (Object name : names) {
            if (!Strings.isBlank((String)name)) {
                cookieNames.add(name);
            }
        }

        // The result is AUTH_COOKIES_AVAILABLE when any collected name is one of the four listed,
        // otherwise NO_AUTH_COOKIES; the example above gives AUTH_COOKIES_AVAILABLE with status 2.
        string = "NO_AUTH_COOKIES";
        for (Object name : cookieNames) {
            if (ArrayCollections.asCollection(new String[]{"SID", "SAPISID", "__Secure-1PAPISID", "__Secure-3PAPISID"}).contains(name)) {
                string = "AUTH_COOKIES_AVAILABLE";
                break;
            }
        }

        pairs = new Pair[2];
        pairs[0] = new Pair<>("code", string);
        pairs[1] = new Pair<>("status", cookieNames.size());
        Helpers.logEvent(this.sessionId, this.startTime, "embed_cookies", pairs);
    }

    @Override
    public final void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
        if (this.playerControl.webView != webView) {
            return;
        }

        LinkedHashSet linkedHashSet = this.pendingRequests;
        WebViewCallbackFunction webViewCallbackFunction = this.stateSink;
        ContextWrapper contextWrapper = this.context;
        ObjectRef ref = this.sessionId;
        LongRef longRef = this.startTime;
        int statusCode = webResourceResponse.getStatusCode();
        // The error is passed on together with the pending request set, the state sink, the
        // session ref and the start time.
        Helpers.handleHttpError(linkedHashSet, webViewCallbackFunction, contextWrapper, ref, longRef, webResourceRequest, statusCode, true);
    }

    @Override
    public final boolean onRenderProcessGone(WebView webView, RenderProcessGoneDetail renderProcessGoneDetail) {
        LinkedHashMap counters = DiagnosticLog.counters;
        // Logs 1 when the renderer crashed and 0 when the system killed it, then passes the dead
        // WebView to the recovery callback.
        DiagnosticLog.logCode("youtube", "renderer_gone", renderProcessGoneDetail.didCrash() ? 1 : 0);
        this.recovery.call(webView);
        // Returning true tells WebView the loss is handled, so the app process is not killed along
        // with the renderer.
        return true;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        boolean z;
        if (!webResourceRequest.isForMainFrame()) {
            // Subframe navigations load normally inside the WebView.
            return false;
        }

        Uri url = webResourceRequest.getUrl();
        if (!Helpers.matchesEmbed(url, this.embedUrl)) {
            // Only a user-initiated http or https link is opened outside, through the built launch
            // intent with this app named as referrer.
            if (webResourceRequest.hasGesture()
                    && ListUtils.contains(ArrayUtils.listOf(new String[]{"https", "http"}), webResourceRequest.getUrl().getScheme())) {
                LaunchSpec launchSpec = new Editor(10).build();
                Intent intent = (Intent)launchSpec.intent;
                Context context = this.context;
                intent.putExtra("android.intent.extra.REFERRER", Uri.parse("android-app://" + context.getPackageName()));
                intent.setData(webResourceRequest.getUrl());
                context.startActivity(intent, (Bundle)launchSpec.startOptions);
            }

            // Any other top-level navigation away from the embed URL is blocked, whether or not it
            // was opened outside.
            z = true;
            return z;
        }

        // Main-frame loads that match the embed URL proceed in the WebView.
        z = false;
        return z;
    }
}
