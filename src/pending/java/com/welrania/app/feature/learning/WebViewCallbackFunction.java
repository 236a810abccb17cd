/*
 * Forwards one-argument callbacks to static PlaybackSurfaceView handlers along with the captured
 * surface and key: kind 0 passes a WebView to onWebRendererGone, and any other kind passes a state
 * to reportState, both returning tk.y_2.a.
 */
package com.welrania.app.feature.learning;

import android.webkit.WebView;

import kotlin.jvm.functions.Function1;

public final class WebViewCallbackFunction implements Function1 {
    public final int kind;
    public final PlaybackSurfaceView surface;
    public final String key;

    public WebViewCallbackFunction(PlaybackSurfaceView playbackSurfaceView, String str, int i) {
        this.kind = i;
        this.surface = playbackSurfaceView;
        this.key = str;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                PlaybackSurfaceView.onWebRendererGone(this.surface, this.key, (WebView) obj);
                break;
            default:
                PlaybackSurfaceView.reportState(this.surface, this.key, (pf.g0) obj);
                break;
        }
        return tk.y_2.a;
    }
}
