/*
 * Routes WebView page-lifecycle callbacks for an embedded player into page logging and hook
 * injection, acting only when the callback's view is the controller's current webView, so events
 * from a replaced view are ignored. onPageStarted opens a new page session: it stamps the start
 * time, draws a 12-character id, resets the ready flag, message time and seen set held in Ref
 * objects shared with the creator, and calls onReset. onPageCommitVisible and onPageFinished then
 * log under that id and apply the page hooks. HTTP errors go to the request-error logger, renderer
 * loss goes to the recovery callback, and main-frame navigation outside the allowed host is
 * blocked.
 */
package app.media;

import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.webkit.CookieManager;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import androidx.webkit.WebViewClientCompat;

import app.diagnostics.DiagnosticLog;
import app.dispatch2.DispatchHolder;
import app.text2.StringsKt;

import browser.WorkSpecBuilder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import pagelog.PageLogger;

import runtime.Intrinsics;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Ref.LongRef;
import kotlin.jvm.internal.Ref.ObjectRef;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.UUID;

import kotlin.Pair;

import collections.ArrayUtils;
import collections.CollectionQueries;
import collections.CollectionSizes;
import collections.CollectionsUtils;

public final class YoutubeWebViewClient extends WebViewClientCompat {
    /**
     * Shared with the creator through a Ref holder; onPageStarted sets it back to false for each
     * new page.
     */
    public final BooleanRef authFlag;
    public final String allowedHost;
    public final ContextWrapper context;
    public final EmbeddedPlayerControl embedController;
    /**
     * Shared holder that onPageStarted resets to 0 at each page start.
     */
    public final LongRef elapsed;
    public final Function0 onReset;
    public final LongRef pageStartTime;
    public final Function1 rendererRecovery;
    /**
     * Holds the current page's session id; the Ref lets the creator and the logging helpers read
     * the value onPageStarted writes.
     */
    public final ObjectRef sessionId;
    public final LinkedHashSet seen;
    public final Function1 tracker;
    public final String sourceTag;
    /**
     * A flag, not the callback of the same name: when true the start log reports DOCUMENT_START
     * instead of PAGE_COMMIT, and it is passed to applyPageHooks.
     */
    public final boolean shouldOverrideUrlLoading;

    /**
     * Parameters map to fields by position: ready to authFlag, lastMessageAt to elapsed,
     * documentStart to shouldOverrideUrlLoading, bridgeScript to sourceTag, videoId to allowedHost
     * and onReport to tracker.
     */
    public YoutubeWebViewClient(EmbeddedPlayerControl embedController, LongRef pageStartTime, ObjectRef sessionId, BooleanRef ready, LongRef lastMessageAt, LinkedHashSet seen, Function0 onReset, boolean documentStart, String bridgeScript, String videoId, Function1 onReport, ContextWrapper context, Function1 rendererRecovery) {
        super();
        this.embedController = embedController;
        this.pageStartTime = pageStartTime;
        this.sessionId = sessionId;
        this.authFlag = ready;
        this.elapsed = lastMessageAt;
        this.seen = seen;
        this.onReset = onReset;
        this.shouldOverrideUrlLoading = documentStart;
        this.sourceTag = bridgeScript;
        this.allowedHost = videoId;
        this.tracker = onReport;
        this.context = context;
        this.rendererRecovery = rendererRecovery;
    }

    @Override
    public final void onPageCommitVisible(WebView webView, String url) {
        Intrinsics.checkNotNullParameter("view", webView);
        Intrinsics.checkNotNullParameter("url", url);
        EmbeddedPlayerControl webPlayerController = this.embedController;
        // Callbacks from any view other than the controller's current one are ignored, e.g. late
        // events from a view that has since been replaced.
        boolean otherView = webPlayerController.webView != webView;
        if (!otherView) {
            PageLogger.logPageEvent(this.sessionId, this.pageStartTime, "page_committed", new Pair[0]);
            // The same hooks run again from onPageFinished, so applyPageHooks is called at both
            // commit and finish of a load.
            PageLogger.applyPageHooks(this.shouldOverrideUrlLoading, webPlayerController, this.sourceTag, this.allowedHost, webView);
        }
    }

    @Override
    public final void onPageFinished(WebView webView, String url) {
        Intrinsics.checkNotNullParameter("view", webView);
        EmbeddedPlayerControl webPlayerController = this.embedController;
        if (webPlayerController.webView == webView) {
            PageLogger.logPageEvent(this.sessionId, this.pageStartTime, "page_finished", new Pair[0]);
            PageLogger.applyPageHooks(this.shouldOverrideUrlLoading, webPlayerController, this.sourceTag, this.allowedHost, webView);
        }
    }

    @Override
    public final void onPageStarted(WebView webView, String url, Bitmap favicon) {
        Intrinsics.checkNotNullParameter("view", webView);
        EmbeddedPlayerControl webPlayerController = this.embedController;
        boolean otherView = webPlayerController.webView != webView;
        if (!otherView) {
            // elapsedRealtime is monotonic, so event timings measured from it are unaffected by
            // wall-clock changes.
            this.pageStartTime.element = SystemClock.elapsedRealtime();
            String uuid = UUID.randomUUID().toString();
            Intrinsics.checkNotNullExpressionValue("toString(...)", uuid);
            // The id is the first 12 characters of a random UUID: its first 8 hex digits, a hyphen
            // and 3 more.
            this.sessionId.element = StringsKt.take(12, uuid);
            // All per-page state is reset before the first log call, so the page_started event
            // already carries the new id and nothing from the previous page carries over.
            this.authFlag.element = false;
            this.elapsed.element = 0;
            this.seen.clear();
            webPlayerController.ready = false;
            this.onReset.invoke();
            String startCode = "PAGE_COMMIT";
            if (this.shouldOverrideUrlLoading) {
                startCode = "DOCUMENT_START";
            }
            PageLogger.logPageEvent(this.sessionId, this.pageStartTime, "page_started", new Pair("code", startCode));
            // Only cookie names are inspected, to report whether sign-in cookies are present.
            String cookie = CookieManager.getInstance().getCookie("https://www.youtube.com");
            // A missing cookie string becomes empty, which yields no names and the NO_AUTH_COOKIES
            // code.
            if (cookie == null) {
                cookie = "";
            }
            // Each part is cut at its first '=' and trimmed, e.g. "SID=abc; HSID=x" gives the
            // names SID and HSID.
            Iterable cookieParts = StringsKt.split(cookie, new char[]{';'}, 0, 6);
            ArrayList cookieNames = new ArrayList(CollectionSizes.defaultCapacity(cookieParts, 10));
            Iterator it = cookieParts.iterator();
            while (it.hasNext()) {
                cookieNames.add(StringsKt.trim(StringsKt.substringBefore((String) it.next(), '=')).toString());
            }
            // Blank names, such as the one produced by a trailing ';', are dropped before
            // counting.
            ArrayList presentNames = new ArrayList();
            for (Object name : cookieNames) {
                if (!StringsKt.isBlank((String) name)) {
                    presentNames.add(name);
                }
            }
            String cookieCode = "NO_AUTH_COOKIES";
            if (!presentNames.isEmpty()) {
                Iterator it2 = presentNames.iterator();
                while (true) {
                    if (!it2.hasNext()) {
                        break;
                    } else if (ArrayUtils.asList(new String[]{"SID", "SAPISID", "__Secure-1PAPISID", "__Secure-3PAPISID"}).contains(it2.next())) {
                        cookieCode = "AUTH_COOKIES_AVAILABLE";
                        break;
                    }
                }
            }
            // status carries the count of all non-blank cookie names, not only the sign-in ones.
            PageLogger.logPageEvent(this.sessionId, this.pageStartTime, "embed_cookies", new Pair("code", cookieCode), new Pair("status", Integer.valueOf(presentNames.size())));
        }
    }

    @Override
    public final void onReceivedHttpError(WebView webView, WebResourceRequest request, WebResourceResponse response) {
        Intrinsics.checkNotNullParameter("view", webView);
        Intrinsics.checkNotNullParameter("request", request);
        Intrinsics.checkNotNullParameter("response", response);
        if (this.embedController.webView == webView) {
            // Only the current view's errors are logged, with the response status code passed to
            // the shared request-error logger.
            int statusCode = response.getStatusCode();
            PageLogger.logRequestError(this.seen, this.tracker, this.context, this.sessionId, this.pageStartTime, request, statusCode, true);
        }
    }

    @Override
    public final boolean onRenderProcessGone(WebView webView, RenderProcessGoneDetail detail) {
        Intrinsics.checkNotNullParameter("view", webView);
        Intrinsics.checkNotNullParameter("detail", detail);
        // Logs 1 when the renderer crashed and 0 when the system ended it; this callback does not
        // check which view is affected.
        DiagnosticLog.logStatusCode("youtube", "renderer_gone", detail.didCrash() ? 1 : 0);
        this.rendererRecovery.invoke(webView);
        // Returning true tells WebView the loss was handled, so the app process is not killed;
        // recovery is left to rendererRecovery.
        return true;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
        Intrinsics.checkNotNullParameter("view", webView);
        Intrinsics.checkNotNullParameter("request", request);
        // Subframe requests skip the host check and fall through to false, loading normally.
        if (request.isForMainFrame()) {
            Uri url = request.getUrl();
            Intrinsics.checkNotNullExpressionValue("getUrl(...)", url);
            if (!PageLogger.isAllowedHost(url, this.allowedHost)) {
                // Only user-initiated http or https links are handed to an external activity;
                // other off-host navigations are blocked without opening anything.
                if (request.hasGesture() && CollectionQueries.contains(CollectionsUtils.asList(new String[]{"https", "http"}), request.getUrl().getScheme())) {
                    DispatchHolder customTabsIntent = new WorkSpecBuilder(4).build();
                    Intent intent = customTabsIntent.first;
                    ContextWrapper contextWrapper = this.context;
                    // The referrer extra identifies the app through an android-app URI built from
                    // its package name.
                    intent.putExtra("android.intent.extra.REFERRER", Uri.parse("android-app://" + contextWrapper.getPackageName()));
                    intent.setData(request.getUrl());
                    contextWrapper.startActivity(intent, customTabsIntent.second);
                }
                return true;
            }
        }
        // false lets the WebView load the URL itself.
        return false;
    }
}
