/*
 * Keeps the desired playback state for a media page shown in a WebView and forwards each command
 * to it as JavaScript. Every command updates the fields first and only then calls an optional page
 * function. So with no WebView, or before the page defines the function, the fields still hold
 * what the page should restore when it reports ready.
 */
package app.media;

import android.content.Context;
import android.webkit.CookieManager;
import android.webkit.WebView;

import collections.MapUtils;
import kotlin.Pair;
import text.TextHelpers;

public final class EmbeddedPlayerControl {

    public WebView webView;
    public long position;
    public boolean playing;
    public boolean ready;
    public float speed;
    public String source;

    public final void pause() {
        this.playing = false;
        WebView webView = this.webView;
        if (webView != null) {
            // The ?.() call does nothing if the page has not defined the function yet.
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

    public final void reload(long position) {
        // Negative positions are clamped, so reload(-500) stores 0.
        if (position < 0L) {
            position = 0L;
        }
        this.position = position;
        // Pausing first stores playing as false, so the reloaded page is restored paused at the
        // stored position.
        this.pause();
        // Cleared so that status messages from the reloading page are dropped until it reports
        // ready again.
        this.ready = false;
        // Writes cookies to persistent storage before the page is requested again.
        CookieManager.getInstance().flush();
        WebView webView = this.webView;
        if (webView != null) {
            String url = webView.getUrl();
            if (url != null) {
                Context context = webView.getContext();
                webView.loadUrl(url, MapUtils.mapOf(new Pair<String, String>(
                    "Referer",
                    TextHelpers.concat("https://", context.getPackageName())
                )));
            }
        }
    }

    public final void stop() {
        this.pause();
        // Stop keeps the WebView and, after pausing, only resets the stored position and speed.
        this.position = 0L;
        this.speed = 1.0F;
    }

    public final void seekTo(long milliseconds, boolean autoplay) {
        this.position = milliseconds;
        if (autoplay) {
            this.playing = true;
        }
        WebView webView = this.webView;
        if (webView != null) {
            // Milliseconds become seconds for the page; for example, seekTo(1500, true) runs
            // window.seekMedia?.(1.5,true).
            webView.evaluateJavascript("window.seekMedia?.(" + (((double)milliseconds) / 1000d) + "," + autoplay + ")", null);
        }
    }

    public final void setSpeed(float speed) {
        this.speed = speed;
        WebView webView = this.webView;
        if (webView != null) {
            webView.evaluateJavascript("window.setSpeed?.(" + speed + ")", null);
        }
    }

    // The player module's build reads the same state under other names: the rate, and where and
    // whether the page resumes once it reports ready.

    public float getRate() {
        return this.speed;
    }

    public void setRate(float rate) {
        this.speed = rate;
    }

    public long getStartPosition() {
        return this.position;
    }

    public void setStartPosition(long startPosition) {
        this.position = startPosition;
    }

    public boolean getAutoPlay() {
        return this.playing;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.playing = autoPlay;
    }

    // The player surface's build reads the bridge-ready flag as loaded, and the bridge page (the
    // source the module loads from its asset) as url.

    public boolean getLoaded() {
        return this.ready;
    }

    public void setLoaded(boolean loaded) {
        this.ready = loaded;
    }

    public String getUrl() {
        return this.source;
    }

    public void setUrl(String url) {
        this.source = url;
    }
}
