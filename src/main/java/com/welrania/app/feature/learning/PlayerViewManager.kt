/*
 * Exposes the native view "WelraNiaPlayerSurface" to React, creating a PlayerSurfaceView for each
 * instance and copying JS props onto it. Null props are replaced with defaults, and dropped views
 * log their disposal before the base cleanup.
 */
package com.welrania.app.feature.learning

import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.annotations.ReactProp

class PlayerViewManager : SimpleViewManager<PlayerSurfaceView>() {
    override fun getName() = "WelraNiaPlayerSurface"

    public override fun createViewInstance(context: ThemedReactContext) = PlayerSurfaceView(context)

    @ReactProp(name = "videoId")
    fun video(view: PlayerSurfaceView, value: String?) { view.video = value ?: "" }

    @ReactProp(name = "source")
    fun source(view: PlayerSurfaceView, value: String?) { view.source = value ?: "youtube" }

    @ReactProp(name = "rotationLayout")
    fun rotationLayout(view: PlayerSurfaceView, value: String?) { view.rotationLayout = value }

    @ReactProp(name = "playbackEngine")
    fun playbackEngine(view: PlayerSurfaceView, value: String?) {
        view.playbackEngine = value ?: ""
    }

    @ReactProp(name = "topCornerRadius", defaultFloat = 0f)
    fun topCornerRadius(view: PlayerSurfaceView, value: Float) {
        // A negative radius is clamped to 0.
        view.topCornerRadius = value.coerceAtLeast(0f)
    }

    override fun onDropViewInstance(view: PlayerSurfaceView) {
        view.logDisposal()
        super.onDropViewInstance(view)
    }
}
