package com.welrania.app.feature.learning;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.UIManagerHelper;
import com.facebook.react.uimanager.events.Event;

/**
 * The YouTube sign-in view ("WelraNiaYouTubeLogin"): a WebView on the video's YouTube page, so the
 * user can sign in there and the embedded player then plays with those cookies. Its client
 * (ReaderWebViewClient variant 2) keeps Google and YouTube pages in the view and reports each
 * load to JS as a "topStatus" event ({loading, error, host}).
 */
public final class YouTubePlayerView extends FrameLayout {
    public final Host context;
    public WebView webView;
    /** Set by a main-frame error of the current load; cleared when a page starts. */
    public boolean autoPlay;
    public boolean released;
    public String videoId;

    /** The React context the view belongs to, as the client reads it. */
    public static final class Host {
        public final ThemedReactContext reactContext;

        Host(ThemedReactContext reactContext) {
            this.reactContext = reactContext;
        }
    }

    public YouTubePlayerView(ThemedReactContext reactContext) {
        super(reactContext);
        this.context = new Host(reactContext);
        Activity activity = reactContext.getCurrentActivity();
        WebView view = new WebView(activity != null ? activity : reactContext);
        WebSettings settings = view.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(false);
        settings.setAllowContentAccess(false);
        CookieManager cookies = CookieManager.getInstance();
        cookies.setAcceptCookie(true);
        cookies.setAcceptThirdPartyCookies(view, true);
        view.setWebViewClient(new ReaderWebViewClient(2, this));
        this.webView = view;
        addView(view, new FrameLayout.LayoutParams(-1, -1));
    }

    /** Loads the video's page; an id that is not exactly 11 id characters loads the home page. */
    public final void setVideoId(String videoId) {
        String id = videoId == null ? "" : videoId;
        if (id.equals(this.videoId)) return;
        this.videoId = id;
        WebView view = this.webView;
        if (released || view == null) return;
        String url = id.matches("^[A-Za-z0-9_-]{11}$")
            ? new Uri.Builder().scheme("https").authority("www.youtube.com").path("watch").appendQueryParameter("v", id).build().toString()
            : "https://www.youtube.com/";
        view.loadUrl(url);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        View view = webView;
        if (view == null || getWidth() <= 0 || getHeight() <= 0) return;
        view.measure(
            MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.EXACTLY)
        );
        view.layout(0, 0, getWidth(), getHeight());
    }

    /** Reports one load state to JS; a released view reports nothing. */
    public static void emitLoadState(YouTubePlayerView view, boolean loading, boolean failed, String url) {
        if (view.released) return;
        WritableMap data = Arguments.createMap();
        data.putBoolean("loading", loading);
        data.putBoolean("error", failed);
        // As its other build's twin LoginWebView reports it: the page's host, not the whole URL.
        String host = url == null ? null : Uri.parse(url).getHost();
        data.putString("host", host == null ? "" : host);
        ThemedReactContext reactContext = view.context.reactContext;
        UIManagerHelper.getEventDispatcher(reactContext, 2)
            .dispatchEvent(new StatusEvent(UIManagerHelper.getSurfaceId(view), view.getId(), data));
    }

    /** The view's "topStatus" event (onStatus in JS). */
    static final class StatusEvent extends Event<StatusEvent> {
        private final WritableMap data;

        StatusEvent(int surfaceId, int viewTag, WritableMap data) {
            super(surfaceId, viewTag);
            this.data = data;
        }

        @Override
        public String getEventName() {
            return "topStatus";
        }

        @Override
        protected WritableMap getEventData() {
            return data;
        }
    }
}
