/*
 * Hosts a WebView that shows the Google sign-in page for YouTube and reports load progress to
 * JavaScript. The WebView is created lazily on the first attach. LoginWebViewClient reports page
 * start, page finish and main-frame errors back through emitLoadState, and it maintains
 * mainFrameError. The destroyed flag is set when the renderer process dies; after that, no more
 * events are sent and the WebView is never recreated.
 */
package com.welrania.app.feature.learning;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;

public final class LoginWebView extends FrameLayout {
    public WebView webView;
    public boolean destroyed;
    /**
     * Becomes true after a main-frame load error and stays true until the next page starts; its
     * value is carried into the finish event.
     */
    public boolean mainFrameError;
    public final com.facebook.react.uimanager.l0_2 themedContext;

    public LoginWebView(final com.facebook.react.uimanager.l0_2 themedContext) {
        super(themedContext);
        this.themedContext = themedContext;
    }

    /** Sends the loading and error state and the current host to JS, unless the view was torn down. */
    public static final void emitLoadState(final LoginWebView loginWebView, final boolean loading, final boolean error, final String url) {
        if (loginWebView.destroyed) {
            return;
        }
        final WritableMap map = Arguments.createMap();
        map.putBoolean("loading", loading);
        map.putBoolean("error", error);
        Uri parse;
        if (url != null) {
            parse = Uri.parse(url);
        }
        else {
            parse = null;
        }
        String host;
        if (parse != null) {
            host = parse.getHost();
        }
        else {
            host = null;
        }
        if (host == null) {
            host = "";
        }
        map.putString("host", host);
        com.facebook.react.uimanager.t0.f(loginWebView.themedContext)
                .c(new com.facebook.react.uimanager.p_2(com.facebook.react.uimanager.t0.j(loginWebView), loginWebView.getId(), map));
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A later re-attach reuses the existing WebView, and after a renderer loss nothing is
        // created again.
        if (this.webView != null || this.destroyed) {
            return;
        }
        final Activity currentActivity = this.themedContext.k.getCurrentActivity();
        // Uses the current Activity as the WebView context when one exists, and otherwise falls
        // back to the themed context.
        final WebView webView = new WebView(currentActivity != null ? currentActivity : this.themedContext);
        this.webView = webView;
        final WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // JavaScript and DOM storage are on for the sign-in pages, while file and content URL
        // access stay off.
        settings.setAllowFileAccess(false);
        settings.setAllowContentAccess(false);
        final CookieManager instance = CookieManager.getInstance();
        // Cookies, including third-party ones, are accepted so the sign-in session cookies are
        // kept.
        instance.setAcceptCookie(true);
        instance.setAcceptThirdPartyCookies(webView, true);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new LoginWebViewClient(this));
        // -1 is MATCH_PARENT in both directions.
        this.addView(webView, new FrameLayout.LayoutParams(-1, -1));
        webView.loadUrl("https://accounts.google.com/ServiceLogin?service=youtube");
    }

    @Override
    public final void onLayout(final boolean changed, final int left, final int top, final int right, final int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        final WebView webView = this.webView;
        if (webView == null) {
            return;
        }
        // 1073741824 is MeasureSpec.EXACTLY, so on every layout pass the WebView is sized to
        // exactly this view's bounds.
        webView.measure(View.MeasureSpec.makeMeasureSpec(this.getWidth(), 1073741824), View.MeasureSpec.makeMeasureSpec(this.getHeight(), 1073741824));
        webView.layout(0, 0, this.getWidth(), this.getHeight());
    }
}
