/*
 * Turns the login WebView's page events into load-state events, saves cookies, limits where
 * navigation can go, and tears the WebView down if its renderer dies. A page start clears the
 * view's error flag, a main-frame error sets it, and a page finish reports it, so a failed load
 * ends with error true. Only HTTPS main-frame navigation to google.com, youtube.com or their
 * subdomains stays inside the view.
 */
package com.welrania.app.feature.learning;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.CookieManager;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.diagnostics.DiagnosticLog;

import app.dispatch2.DispatchHolder;

import kotlin.jvm.internal.Intrinsics;

import work.WorkSpecBuilder;

import java.util.Locale;

public final class LoginWebViewClient extends WebViewClient {
    public final LoginWebView view;

    public LoginWebViewClient(final LoginWebView view) {
        super();
        this.view = view;
    }

    @Override
    public final void onPageFinished(final WebView webView, final String s) {
        // Writes cookies to persistent storage after each page, so the sign-in survives a process
        // restart.
        CookieManager.getInstance().flush();
        LoginWebView.emitLoadState(this.view, false, this.view.mainFrameError, s);
    }

    @Override
    public final void onPageStarted(final WebView webView, final String s, final Bitmap bitmap) {
        // Reset before emitting, so an error from the previous page does not carry into this one.
        this.view.mainFrameError = false;
        LoginWebView.emitLoadState(this.view, true, false, s);
    }

    @Override
    public final void onReceivedError(final WebView webView, final WebResourceRequest webResourceRequest, final WebResourceError webResourceError) {
        // Subresource failures are ignored; only main-frame errors change the reported state.
        if (webResourceRequest.isForMainFrame()) {
            DiagnosticLog.logStatusCode("youtube_login", "main_frame_error", webResourceError.getErrorCode());
            this.view.mainFrameError = true;
            LoginWebView.emitLoadState(this.view, false, true, webResourceRequest.getUrl().toString());
        }
    }

    @Override
    public final boolean onRenderProcessGone(final WebView webView, final RenderProcessGoneDetail renderProcessGoneDetail) {
        DiagnosticLog.logStatusCode("youtube_login", "renderer_gone", null);
        // The error event is sent before destroyed is set, because emitLoadState stops sending
        // once destroyed is true.
        LoginWebView.emitLoadState(this.view, false, true, webView.getUrl());
        this.view.destroyed = true;
        CookieManager.getInstance().flush();
        final WebView webView2 = this.view.webView;
        // Clears the reference before destroying the WebView, so onLayout and onAttachedToWindow
        // no longer touch it.
        this.view.webView = null;
        this.view.removeAllViews();
        if (webView2 != null) {
            webView2.stopLoading();
            webView2.destroy();
        }
        // Returning true tells WebView the crash was handled, so the app process is not killed
        // along with the renderer.
        return true;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(final WebView webView, final WebResourceRequest webResourceRequest) {
        final Uri url = webResourceRequest.getUrl();
        // Any non-HTTPS scheme, such as http: or intent:, is blocked and opened nowhere.
        if (!Intrinsics.areEqual(url.getScheme(), "https")) {
            return true;
        }
        if (webResourceRequest.isForMainFrame()) {
            String host = url.getHost();
            if (host == null) {
                host = "";
            }
            final Locale root = Locale.ROOT;
            // The root locale keeps the lowercase match independent of device language. The suffix
            // checks include the dot, so accounts.google.com passes but notgoogle.com does not.
            final String lowerCase = host.toLowerCase(root);
            // Google and YouTube pages stay in the login view; other pages open outside it
            if (lowerCase.equals("google.com") || lowerCase.endsWith(".google.com") || lowerCase.equals("youtube.com") || lowerCase.endsWith(".youtube.com")) {
                return false;
            }
            // Other HTTPS hosts go to an Activity through the intent from WorkSpecBuilder, with
            // the URL as its data. With no current Activity, the navigation is simply dropped.
            final Context currentActivity = this.view.themedContext.k.getCurrentActivity();
            if (currentActivity != null) {
                final DispatchHolder holder = new WorkSpecBuilder(4).build();
                final Intent intent = (Intent) holder.first;
                intent.setData(url);
                currentActivity.startActivity(intent, (Bundle) holder.second);
            }
            return true;
        }
        // Subframe requests load in place without any host check.
        return false;
    }
}
