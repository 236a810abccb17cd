/*
 * Mirrors the state of a media player running inside a WebView and drives it by evaluating
 * JavaScript hooks on the page. Each control call updates the local fields first, so the state
 * stays current even while webView is null and the script call is skipped. The optional-call
 * syntax in each script lets a page without that hook ignore the call instead of raising an error.
 */
package app.media;

import android.webkit.CookieManager;
import android.webkit.WebView;

import kotlin.Pair;

import collections.MapHelpers;

import strings.StringBuilderHelper;

public final class WebPlayerController {
    public boolean loaded;
    public boolean playing;
    public long positionMs;
    public float speed;
    public String url;
    public WebView webView;

    public final void pause() {
        this.playing = false;
        WebView webView = this.webView;
        if (webView != null) {
            webView.evaluateJavascript("window.pauseMedia?.()", null);
        }
    }

    public final void play() {
        this.playing = true;
        WebView webView = this.webView;
        if (webView != null) {
            webView.evaluateJavascript("window.playMedia?.()", null);
        }
    }

    public final void reloadAt(long j) {
        // Negative positions are clamped, e.g. reloadAt(-500) stores 0.
        if (j < 0) {
            j = 0;
        }
        this.positionMs = j;
        pause();
        this.loaded = false;
        CookieManager.getInstance().flush();
        WebView webView = this.webView;
        if (webView != null) {
            String url = webView.getUrl();
            if (url != null) {
                webView.loadUrl(url, MapHelpers.mapOf(new Pair("Referer", StringBuilderHelper.concat("https://", webView.getContext().getPackageName()))));
            }
        }
    }

    public final void reset() {
        pause();
        this.positionMs = 0;
        // Speed returns to normal (1.0) locally only; no script call is made to the page here.
        this.speed = 1.0f;
    }

    public final void seekTo(long j) {
        this.positionMs = j;
        WebView webView = this.webView;
        if (webView != null) {
            // Milliseconds become seconds for the page hook, e.g. 1500 becomes 1.5.
            webView.evaluateJavascript("window.seekMedia?.(" + (j / 1000.0d) + ")", null);
        }
    }

    public final void setSpeed(float f) {
        this.speed = f;
        WebView webView = this.webView;
        if (webView != null) {
            webView.evaluateJavascript("window.setSpeed?.(" + f + ")", null);
        }
    }
}
