/*
 * Exposes the native view "WelraNiaReaderSurface" to React, passing each prop to a ReaderShellView
 * setter and loading the book once a prop batch is applied. View events reach JS through
 * onReaderEvent. When a view is dropped it is torn down once: its battery receiver is unregistered
 * and its native reader deactivated. Its engine is then destroyed, or parked in the shared pool
 * for reuse when it matches the pool's current runtime key, and a new engine may be prewarmed for
 * the same data folder.
 */
package com.welrania.app.feature.learning

import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.annotations.ReactProp
import future.ConstantsMap
import engine.ReaderEngine as ReaderEnginePool

class ReaderViewManager : SimpleViewManager<ReaderShellView>() {
    override fun getName() = "WelraNiaReaderSurface"

    public override fun createViewInstance(context: ThemedReactContext) = ReaderShellView(context)

    /**
     * Maps the native event "topReaderEvent" to the JS prop onReaderEvent.
     */
    override fun getExportedCustomDirectEventTypeConstants(): Map<String, Any> =
        mapOf(
            "topReaderEvent" to ConstantsMap.of("registrationName", "onReaderEvent"),
        )

    @ReactProp(name = "command")
    fun command(view: ReaderShellView, value: String?) {
        view.setCommandProp(value)
    }

    @ReactProp(name = "bookPath")
    fun book(view: ReaderShellView, value: String?) {
        view.setBookPath(value)
    }

    @ReactProp(name = "assetPath")
    fun assets(view: ReaderShellView, value: String?) {
        view.setAssetPath(value)
    }

    @ReactProp(name = "coverPath")
    fun cover(view: ReaderShellView, value: String?) {
        view.setCoverPath(value)
    }

    @ReactProp(name = "runtimeKey")
    fun runtimeKey(view: ReaderShellView, value: String?) {
        view.setRuntimeKey(value)
    }

    @ReactProp(name = "keepAwake", defaultBoolean = false)
    fun keepAwake(view: ReaderShellView, value: Boolean) {
        view.setKeepAwake(value)
    }

    @ReactProp(name = "indexing", defaultBoolean = false)
    fun indexing(view: ReaderShellView, value: Boolean) {
        view.setIndexing(value)
    }

    @ReactProp(name = "brightness", defaultFloat = -1f)
    fun brightness(view: ReaderShellView, value: Float) {
        view.setBrightness(value)
    }

    @ReactProp(name = "volumeKeys", defaultBoolean = false)
    fun volumeKeys(view: ReaderShellView, value: Boolean) {
        view.setVolumeKeys(value)
    }

    public override fun onAfterUpdateTransaction(view: ReaderShellView) {
        super.onAfterUpdateTransaction(view)
        // loadBook runs only after every prop of one update is set, so it sees bookPath,
        // assetPath, runtimeKey and the rest together.
        view.loadBook()
    }

    override fun onDropViewInstance(view: ReaderShellView) {
        // The released flag makes the teardown run at most once per view.
        if (!view.released) {
            view.released = true
            view.lastBookPath = ""
            view.pendingCommand = ""
            if (view.receiverRegistered) {
                view.reactContext.unregisterReceiver(view.batteryReceiver)
                view.receiverRegistered = false
            }
            // The engine stays unset when the view never started loading.
            val engineReady = try {
                // The !! throws NullPointerException when the engine is unset, which turns the
                // check into false.
                view.engine!!
                true
            } catch (error: NullPointerException) {
                false
            }
            if (engineReady) {
                val nativeReader = view.nativeReader
                nativeReader.released = true
                nativeReader.setActive(false)
                nativeReader.generation++
                nativeReader.clearCover()
                // The page is disposed and detached before the child views are removed.
                nativeReader.page?.dispose(null)
                nativeReader.page = null
                view.removeAllViews()
                // Engines used for indexing are always destroyed, never parked, and do not change
                // the live-view count.
                if (view.indexing) {
                    view.engine.destroy()
                } else {
                    val engine = view.engine
                    // Lowers the pool's count of engines bound to views.
                    ReaderEnginePool.liveViews--
                    val wrapper = engine.contextWrapper
                    // Rebases the engine's context wrapper onto the application context before the
                    // engine can outlive this view.
                    wrapper.setBaseContext(wrapper.applicationContext)
                    val path = engine.dataFolder?.path
                    if (!engine.destroyed) {
                        engine.messageListener = null
                        engine.webView.setOnTouchListener(null)
                        engine.webView.keepScreenOn = false
                        // Park a reusable engine of the current runtime instead of destroying it.
                        if (engine.waiting && !engine.failed && engine.currentFolder != null &&
                            engine.pendingUrl == ReaderEnginePool.runtimeKey
                        ) {
                            // Any engine parked earlier is destroyed, so the pool holds at most
                            // one. The new engine's web view is paused while parked.
                            ReaderEnginePool.parked?.destroy()
                            engine.webView.onPause()
                            ReaderEnginePool.parked = engine
                        } else {
                            engine.destroy()
                        }
                    }
                    // The data path was captured before any destroy. When the engine belongs to
                    // the current runtime key, the pool prewarms an engine for that same folder.
                    if (path != null && engine.pendingUrl == ReaderEnginePool.runtimeKey) {
                        val applicationContext = engine.contextWrapper.applicationContext
                        ReaderEnginePool.prewarm(applicationContext, path, ReaderEnginePool.runtimeKey)
                    }
                }
            }
        }
        super.onDropViewInstance(view)
    }
}
