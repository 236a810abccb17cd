/*
 * Exposes YouTubeLoginView to React Native as WelraNiaYouTubeLogin, passes the videoId prop to the
 * view, and maps the native topStatus event to the onStatus handler. When a view is dropped, it
 * marks the view released, flushes cookies, and detaches and destroys the WebView before the base
 * cleanup.
 */
package com.welrania.app.feature.learning

import android.webkit.CookieManager
import com.facebook.react.common.MapBuilder
import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.annotations.ReactProp

class YouTubeLoginViewManager : SimpleViewManager<YouTubeLoginView>() {
    override fun getName(): String = "WelraNiaYouTubeLogin"

    override fun createViewInstance(context: ThemedReactContext): YouTubeLoginView =
        YouTubeLoginView(context)

    @ReactProp(name = "videoId")
    fun setVideoId(view: YouTubeLoginView, videoId: String?) {
        view.setVideoId(videoId)
    }

    override fun getExportedCustomDirectEventTypeConstants(): Map<String, Any> =
        mapOf("topStatus" to MapBuilder.of("registrationName", "onStatus"))

    override fun onDropViewInstance(view: YouTubeLoginView) {
        view.released = true
        CookieManager.getInstance().flush()
        val webView = view.webView
        // The field is cleared before destroy, so the view no longer holds a WebView that has been
        // destroyed.
        view.webView = null
        view.removeAllViews()
        webView?.apply {
            stopLoading()
            destroy()
        }
        super.onDropViewInstance(view)
    }
}
