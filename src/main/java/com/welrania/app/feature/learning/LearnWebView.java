/*
 * A frame layout that creates one WebView on its first attach to a window, loads a share page for
 * the current language into it, and sizes that WebView to fill the frame on every layout pass. The
 * page address comes from baseUrl and language, so setPageLanguage reloads it only when the mapped
 * language changes. destroyWebView removes and tears down the WebView and clears the field, so a
 * later attach builds a new one. isAllowedUri holds the scheme, host, port and user-info rule for
 * URIs, and sendStatus sends a map with one status string, tagged with this view's id, through
 * calls on the context.
 */
package com.welrania.app.feature.learning;

import android.app.Activity;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.m0_2;
import com.facebook.react.uimanager.q_2;
import com.facebook.react.uimanager.u0_2;

import app.animation.DispatchRunnable;

public final class LearnWebView extends FrameLayout {

    public final m0_2 context;
    public final String baseUrl;
    public String language;
    public WebView webView;
    public boolean loadStarted;
    public final String host;

    public LearnWebView(m0_2 jsContext) {
        super(jsContext);
        this.context = jsContext;
        this.host = "www.brightleaf.example";
        this.baseUrl = "https://www.brightleaf.example";
        this.language = "en";
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Repeated attaches reuse the existing WebView; only destroyWebView clears the field.
        if (webView != null) return;
        Activity activity = context.x.getCurrentActivity();
        // Uses the current activity when one exists, otherwise the context itself.
        WebView view = new WebView(activity != null ? activity : context);
        webView = view;
        WebSettings settings = view.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(false);
        settings.setAllowContentAccess(false);
        view.setWebViewClient(new ReaderWebViewClient(0, this));
        // -1 for both sizes is MATCH_PARENT.
        addView(view, new FrameLayout.LayoutParams(-1, -1));
        // Needed because onLayout may already have run while webView was null, and layoutWebView
        // returned early then.
        layoutWebView();
        view.loadUrl(shareUrl());
    }

    public final void destroyWebView() {
        WebView view = webView;
        if (view == null) return;
        // Cleared first so layout passes and later calls see no WebView, and the next attach
        // creates a fresh one.
        webView = null;
        removeView(view);
        view.stopLoading();
        // A WebView still attached gets a task posted to the main looper; one already detached is
        // destroyed at once.
        if (view.isAttachedToWindow()) {
            new Handler(Looper.getMainLooper()).post(new DispatchRunnable(14, view));
        } else {
            view.destroy();
        }
    }

    public final String shareUrl() {
        return baseUrl + "/" + language + "/activities/brightleaf-share/";
    }

    public final boolean isAllowedUri(Uri uri) {
        // Passes only with https, the exact host, no port or port 443, and no user info; so http,
        // another subdomain, port 8443 or user@host all fail.
        return "https".equals(uri.getScheme()) && host.equals(uri.getHost()) &&
                (uri.getPort() == -1 || uri.getPort() == 443) &&
                uri.getUserInfo() == null;
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        layoutWebView();
    }

    public final void layoutWebView() {
        View view = webView;
        // Skips while there is no WebView or the frame has no size yet.
        if (view == null || getWidth() <= 0 || getHeight() <= 0) return;
        view.measure(
                MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.EXACTLY)
        );
        view.layout(0, 0, getWidth(), getHeight());
    }

    public final void sendStatus(String status) {
        WritableMap data = Arguments.createMap();
        data.putString("status", status);
        u0_2.f(context).c(new q_2(u0_2.j(this), getId(), data, 1));
    }

    public final void setPageLanguage(String locale) {
        // Any locale other than exactly "zh-CN" maps to "en"; "zh-TW" and "fr" both become "en".
        String pageLanguage = "zh-CN".equals(locale) ? "zh-CN" : "en";
        if (pageLanguage.equals(language)) return;
        language = pageLanguage;
        WebView view = webView;
        // Before the first attach the language is only stored, and onAttachedToWindow loads it.
        if (view != null) view.loadUrl(shareUrl());
    }
}
