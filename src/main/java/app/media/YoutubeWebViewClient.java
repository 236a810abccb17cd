package app.media;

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

import app.diagnostics.DiagnosticLog;
import app.dispatch2.DispatchHolder;
import app.text2.LogTag;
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

/**
 * Page callbacks act only for the WebView currently attached to embedController; events from other
 * views are ignored. Render-process loss and navigation checks apply to any view.
 */
public final class YoutubeWebViewClient extends WebViewClientCompat {
    public final BooleanRef authFlag;
    public final String allowedHost;
    public final ContextWrapper context;
    public final EmbeddedPlayerControl embedController;
    public final LongRef elapsed;
    public final Function0 onReset;
    public final LongRef pageStartTime;
    public final Function1 rendererRecovery;
    public final ObjectRef sessionId;
    public final LinkedHashSet seen;
    public final Function1 tracker;
    public final String sourceTag;
    public final boolean shouldOverrideUrlLoading;

    public YoutubeWebViewClient(EmbeddedPlayerControl webPlayerController, LongRef longRef, ObjectRef storageContext, BooleanRef booleanRef, LongRef longRef2, LinkedHashSet linkedHashSet, Function0 stringArgAction, boolean z, String str, String str2, Function1 webViewCallback, ContextWrapper contextWrapper, Function1 webViewCallback2) {
        super();
        this.embedController = webPlayerController;
        this.pageStartTime = longRef;
        this.sessionId = storageContext;
        this.authFlag = booleanRef;
        this.elapsed = longRef2;
        this.seen = linkedHashSet;
        this.onReset = stringArgAction;
        this.shouldOverrideUrlLoading = z;
        this.sourceTag = str;
        this.allowedHost = str2;
        this.tracker = webViewCallback;
        this.context = contextWrapper;
        this.rendererRecovery = webViewCallback2;
    }

    @Override
    public final void onPageCommitVisible(WebView webView, String str) {
        boolean z;
        Intrinsics.checkNotNullParameter("view", webView);
        Intrinsics.checkNotNullParameter("url", str);
        EmbeddedPlayerControl webPlayerController = this.embedController;
        if (webPlayerController.webView != webView) {
            z = true;
        } else {
            z = false;
        }
        // Page hooks are applied both here and in onPageFinished, so applyPageHooks runs at least
        // twice per load and must tolerate repeats.
        if (!z) {
            Pair[] pairArr = new Pair[0];
            PageLogger.logPageEvent(this.sessionId, this.pageStartTime, "page_committed", pairArr);
            PageLogger.applyPageHooks(this.shouldOverrideUrlLoading, webPlayerController, this.sourceTag, this.allowedHost, webView);
        }
    }

    @Override
    public final void onPageFinished(WebView webView, String str) {
        Intrinsics.checkNotNullParameter("view", webView);
        EmbeddedPlayerControl webPlayerController = this.embedController;
        if (webPlayerController.webView == webView) {
            Pair[] pairArr = new Pair[0];
            PageLogger.logPageEvent(this.sessionId, this.pageStartTime, "page_finished", pairArr);
            PageLogger.applyPageHooks(this.shouldOverrideUrlLoading, webPlayerController, this.sourceTag, this.allowedHost, webView);
        }
    }

    @Override
    public final void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        boolean z;
        Intrinsics.checkNotNullParameter("view", webView);
        EmbeddedPlayerControl webPlayerController = this.embedController;
        if (webPlayerController.webView != webView) {
            z = true;
        } else {
            z = false;
        }
        if (!z) {
            // This resets all per-page state before anything is logged for the new page, so events
            // from the previous page cannot carry over.
            this.pageStartTime.element = SystemClock.elapsedRealtime();
            String uuid = UUID.randomUUID().toString();
            Intrinsics.checkNotNullExpressionValue("toString(...)", uuid);
            // The session id is the first 12 characters of a random UUID, for example
            // "3f2a9c1e-7b4d": 8 hex digits, the hyphen and 3 more.
            this.sessionId.element = StringsKt.take(12, uuid);
            this.authFlag.element = false;
            this.elapsed.element = 0;
            this.seen.clear();
            webPlayerController.ready = false;
            this.onReset.invoke();
            // The reported code follows shouldOverrideUrlLoading: "DOCUMENT_START" when set,
            // "PAGE_COMMIT" otherwise.
            String str2 = "PAGE_COMMIT";
            if (this.shouldOverrideUrlLoading) {
                str2 = "DOCUMENT_START";
            }
            PageLogger.logPageEvent(this.sessionId, this.pageStartTime, "page_started", new Pair("code", str2));
            // Only cookie names are inspected, to report whether sign-in cookies are present.
            String cookie = CookieManager.getInstance().getCookie("https://www.youtube.com");
            // With no cookies the string is empty, which yields no names and "NO_AUTH_COOKIES".
            if (cookie == null) {
                cookie = "";
            }
            Iterable split = StringsKt.split(cookie, new char[]{';'}, 0, 6);
            ArrayList arrayList = new ArrayList(CollectionSizes.defaultCapacity(split, 10));
            Iterator it = split.iterator();
            while (it.hasNext()) {
                // For "SID=a; PREF=b" this gives ["SID", "PREF"]. That logs
                // "AUTH_COOKIES_AVAILABLE" with status 2, the count of non-blank names.
                arrayList.add(StringsKt.trim(StringsKt.substringBefore((String) it.next(), '=')).toString());
            }
            ArrayList arrayList2 = new ArrayList();
            for (Object obj : arrayList) {
                if (!StringsKt.isBlank((String) obj)) {
                    arrayList2.add(obj);
                }
            }
            String str3 = "NO_AUTH_COOKIES";
            if (!arrayList2.isEmpty()) {
                Iterator it2 = arrayList2.iterator();
                while (true) {
                    if (!it2.hasNext()) {
                        break;
                    } else if (ArrayUtils.asList(new String[]{"SID", "SAPISID", "__Secure-1PAPISID", "__Secure-3PAPISID"}).contains((String) it2.next())) {
                        str3 = "AUTH_COOKIES_AVAILABLE";
                        break;
                    }
                }
            }
            PageLogger.logPageEvent(this.sessionId, this.pageStartTime, "embed_cookies", new Pair("code", str3), new Pair("status", Integer.valueOf(arrayList2.size())));
        }
    }

    @Override
    public final void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
        Intrinsics.checkNotNullParameter("view", webView);
        Intrinsics.checkNotNullParameter("request", webResourceRequest);
        Intrinsics.checkNotNullParameter("response", webResourceResponse);
        // Errors for every resource of the attached view are passed on, not only the main frame.
        if (this.embedController.webView == webView) {
            int statusCode = webResourceResponse.getStatusCode();
            PageLogger.logRequestError(this.seen, this.tracker, this.context, this.sessionId, this.pageStartTime, webResourceRequest, statusCode, true);
        }
    }

    @Override
    public final boolean onRenderProcessGone(WebView webView, RenderProcessGoneDetail renderProcessGoneDetail) {
        Intrinsics.checkNotNullParameter("view", webView);
        Intrinsics.checkNotNullParameter("detail", renderProcessGoneDetail);
        LogTag logTag = DiagnosticLog.UNSAFE_CHARS;
        // 1 means the renderer crashed; 0 means it was stopped without a crash.
        DiagnosticLog.logStatusCode("youtube", "renderer_gone", renderProcessGoneDetail.didCrash() ? 1 : 0);
        this.rendererRecovery.invoke(webView);
        // Returning true tells WebView the app handled the loss, so the app process is not
        // terminated. The view must not be reused, which is left to rendererRecovery.
        return true;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        Intrinsics.checkNotNullParameter("view", webView);
        Intrinsics.checkNotNullParameter("request", webResourceRequest);
        // Subframe navigations are never intercepted and load in place.
        if (webResourceRequest.isForMainFrame()) {
            Uri url = webResourceRequest.getUrl();
            Intrinsics.checkNotNullExpressionValue("getUrl(...)", url);
            String str = this.allowedHost;
            // A main-frame navigation off the allowed host is always blocked here. It is opened
            // outside only for a user gesture with an http or https scheme; otherwise it is
            // dropped silently.
            if (!PageLogger.isAllowedHost(url, str)) {
                if (webResourceRequest.hasGesture() && CollectionQueries.contains(CollectionsUtils.asList(new String[]{"https", "http"}), webResourceRequest.getUrl().getScheme())) {
                    DispatchHolder build = new WorkSpecBuilder(4).build();
                    Intent intent = (Intent) build.first;
                    ContextWrapper contextWrapper = this.context;
                    // The external app sees this app's package as the referrer.
                    intent.putExtra("android.intent.extra.REFERRER", Uri.parse("android-app://" + contextWrapper.getPackageName()));
                    intent.setData(webResourceRequest.getUrl());
                    contextWrapper.startActivity(intent, (Bundle) build.second);
                }
                return true;
            }
        }
        return false;
    }
}
