/*
 * Bridges JS player commands to the shared player in the application component, running each
 * command as a coroutine on the main thread and settling its promise with the result or error.
 * Native player state becomes "playback" events unless the config marks a web session. In a web
 * session the YouTube surface's reports drive youtubeState, loop seeks, played-time counting and
 * periodic progress writes. Host lifecycle callbacks change foreground and pageOpen and rerun
 * updatePlaybackPolicy, which decides whether the player keeps background playback or the web
 * player is paused. Hooks installed on the shared player in init are cleared in invalidate only
 * while they are still this instance's.
 */
package com.welrania.app.feature.learning

import android.os.SystemClock
import android.view.ViewTreeObserver
import com.facebook.react.bridge.LifecycleEventListener
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.module.annotations.ReactModule
import com.facebook.react.modules.core.DeviceEventManagerModule
import app.http.call.JsonHelpers as JsonUtils
import com.welrania.app.app.WelraNiaApplication
import com.welrania.app.app.MainActivity
import com.welrania.app.core.storage.SyncWorker
import app.diagnostics.DiagnosticLog2 as DebugLog
import app.diagnostics.DiagnosticLog
import app.host.ApiClient
import com.welrania.app.media.PlayerState
import app.media.RecordingController
import app.media.SegmentCursor
import app.storage.Session
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive

/**
 * Bridge module "WelraNiaPlayer". It routes player commands, forwards playback state to JS and
 * runs the background-playback policy for the native player and the web (YouTube) surface.
 */
@ReactModule(name = "WelraNiaPlayer")
class PlayerModule(
    @JvmField internal val context: ReactApplicationContext,
) : ReactContextBaseJavaModule(context), LifecycleEventListener {

    /**
     * The application must be WelraNiaApplication, or this cast throws.
     */
    @JvmField internal val graph: ApiClient = context.applicationContext.let {
        (it as WelraNiaApplication).component
    }
    /**
     * SupervisorJob keeps one failing child, such as a command or a collector, from cancelling the
     * others. Main.immediate runs launched work at once when the caller is already on the main
     * thread.
     */
    private val work = CoroutineScope(
        SupervisorJob() + Dispatchers.Main.immediate,
    )
    /**
     * The embedded YouTube control loads its page from the bundled asset, read once when the
     * module is built, and starts at rate 1.0.
     */
    val youtube = graph.player.youtubePlayer.control.apply {
        url = context.assets.open("youtube-bridge.html").bufferedReader().use { it.readText() }
        rate = 1.0f
    }
    @JvmField internal val recordings = RecordingController(graph, work)
    /**
     * Set by the host pause and resume callbacks. Together with pageOpen it decides in
     * updatePlaybackPolicy whether playback may continue without background mode.
     */
    internal var foreground = true
    internal var pageOpen = false
    /**
     * Scales the plausibility bound in reported. At 2.0, 1000 ms of elapsed time allows the
     * position to advance up to 1000*2*2+1000 = 5000 ms.
     */
    @JvmField internal var playbackSpeed = 1.0
    /**
     * elapsedRealtime of the last web report. A value of 0 means there is no baseline, so the next
     * report counts no played time. Pause, resume and renderer loss reset it.
     */
    internal var sampledAt = 0L
    /**
     * Played time gathered from web reports, handed to writeProgress at each flush and then reset
     * to 0.
     */
    internal var playedMs = 0L
    internal var lastProgress = 0L
    /**
     * Stamped onto every event envelope that emit sends, next to identity.
     */
    @JvmField internal var epoch = ""
    @JvmField internal var identity = ""
    /**
     * JSON for the current session. Supplies web, videoId, youtubeSource, resumeExisting,
     * reuseExisting and runtimePolicy.
     */
    internal var config: JsonElement = JsonUtils.jsonOf()
    /**
     * Last state reported by the web surface. It is the baseline for played-time checks and the
     * source of position and autoplay when the surface is rebuilt.
     */
    internal var youtubeState = PlayerState()
    /**
     * Loop cursor used only in web mode. Native loops come from graph.player instead.
     */
    internal var loop: SegmentCursor? = null
    @JvmField internal var stateObserver: ik.c1_2? = null
    /**
     * Kept as fixed instances so invalidate can compare by identity (===) and clear only the hooks
     * that still belong to this module.
     */
    internal val pauseYouTube: () -> Unit = { youtube.pause() }
    private val pageStartup: (String, String, JsonElement) -> Unit = { at, name, args -> startupCommand(at, name, args) }

    /**
     * Returns true when the panel action was forwarded to JS as "mediaPanelAction". Returns false
     * when there is no active React instance, so the caller knows the action went unhandled.
     */
    private val panelBookmark: (JsonElement) -> Boolean = { value ->
        if (context.hasActiveReactInstance()) { emit("mediaPanelAction", value); true } else false
    }

    init {
        work.launch { graph.player.pauseEmbedded = pauseYouTube }
        graph.player.mediaPanel().onAction = panelBookmark
        graph.player.pageCommand = pageStartup
        context.addLifecycleEventListener(this)
        // Native state is forwarded only outside web mode. Web sessions emit from reported
        // instead.
        work.launch { graph.player.state.collect { if (!web) emitState(it) } }
    }

    override fun getName() = "WelraNiaPlayer"

    override fun invalidate() {
        context.removeLifecycleEventListener(this)
        recordings.reset()
        // The scope is cancelled before the player hooks are cleared, so no collector can emit
        // after teardown.
        work.cancel(null)
        youtube.pause()
        val player = graph.player
        // Each hook is cleared only if another module has not replaced it since.
        if (player.pauseEmbedded === pauseYouTube) player.pauseEmbedded = null
        if (player.mediaPanel().onAction === panelBookmark) graph.player.mediaPanel().onAction = null
        if (player.pageCommand === pageStartup) player.pageCommand = null
        super.invalidate()
    }

    @ReactMethod fun addListener(name: String) = Unit

    @ReactMethod
    fun command(requestEpoch: String, name: String, payload: String, promise: Promise) {
        // Only open, configure and close are timed. The promise's identity hash links the "queued"
        // log line to the "done" line.
        val startup = name == "open" || name == "configure" || name == "close"
        val requestStarted = SystemClock.uptimeMillis()
        val requestId = System.identityHashCode(promise)
        if (startup) {
            DebugLog.log("player_command name=$name request=$requestId phase=queued")
        }
        work.launch {
            try {
                promise.resolve(graph.player.commandPlayer(requestEpoch, name, payload))
            } catch (error: Throwable) {
                promise.reject(error)
            }
            // Runs after either resolve or reject, so a failed startup command is still logged as
            // done with its duration.
            if (startup) {
                DebugLog.log(
                    "player_command name=$name request=$requestId phase=done ms=${SystemClock.uptimeMillis() - requestStarted}",
                )
            }
        }
    }

    /**
     * Uses config.runtimePolicy.playback when present and not JsonNull, and otherwise the playback
     * section of the current settings.
     */
    private val playbackPolicy: JsonElement get() = JsonUtils.child(
        "playback",
        JsonUtils.child("runtimePolicy", config),
    ).takeUnless { it is JsonNull } ?: JsonUtils.child("playback", graph.settings.current.json)
    val web: Boolean get() = JsonUtils.bool("web", config)
    /**
     * True only while the preference is on and the player's backgroundUntil deadline, in epoch
     * milliseconds, lies in the future.
     */
    internal val backgroundPlayback: Boolean
        get() = backgroundRequested && graph.player.backgroundUntil.value > System.currentTimeMillis()
    @JvmField internal var backgroundRequested = false

    init {
        // The policy deadlines (re-checked when each passes), the backgroundPlayback preference
        // and the session epoch; after the fields above, so the first values land on them.
        work.launch(block = PlayerFlowLauncher(this, 0))
        work.launch(block = PlayerFlowLauncher(this, 1))
        work.launch(block = PlayerFlowLauncher(this, 2))
    }

    /**
     * Always marks the session active. It writes only when progress has a path, or when both
     * importedVideo and progress.resume.namespace are non-blank. For example, a blank path with
     * importedVideo "x" and namespace "ns" still writes.
     */
    internal suspend fun writeProgress(
        session: Session, descriptor: JsonElement, position: Long, duration: Long, played: Long,
    ) {
        graph.sessions.markActive(session)
        val progress = JsonUtils.child("progress", descriptor)
        if (JsonUtils.string(progress, "path", "").isBlank() && (
                JsonUtils.string(descriptor, "importedVideo", "").isBlank() ||
                    JsonUtils.string(JsonUtils.child("resume", progress), "namespace", "").isBlank()
                )
        ) return
        // A fresh key for each write, passed with the playback data into the transaction. Each
        // write then enqueues a sync for that session.
        val idem = UUID.randomUUID().toString()
        graph.database.withTransaction {
            syncPlayback(session, progress, position, duration, idem, played, descriptor)
        }
        SyncWorker.enqueue(context, session.id)
    }

    fun emit(
        name: String,
        data: JsonElement,
    ) {
        // Does nothing without an active React instance. Otherwise the data is wrapped with epoch
        // and identity and sent as a JSON string.
        if (context.hasActiveReactInstance()) {
            context.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
                .emit(name, JsonUtils.jsonOf("epoch" to epoch, "identity" to identity, "data" to data).toString())
        }
    }

    fun emitState(state: PlayerState) {
        val payload = JsonUtils.jsonOf(
                "position" to state.position,
                "duration" to state.duration,
                "playing" to state.playing,
                "playWhenReady" to state.playWhenReady,
                "buffering" to state.buffering,
                "surfaceReady" to state.surfaceReady,
                "error" to state.error,
                "rate" to state.rate,
                "rates" to JsonArray(state.rates.map { JsonPrimitive(it.toDouble()) }),
                "loopStartMs" to if (web) loop?.range?.first else graph.player.loopRange()?.first,
                "loopEndMs" to if (web) loop?.range?.last else graph.player.loopRange()?.last,
                "loopSingle" to if (web) loop?.single else graph.player.loop?.single,
            )
        emit("playback", payload)
    }

    /** The other build's state type (PlayerStateCollector's playback updates). */
    fun emitState(state: app.media.PlaybackState2) = emitState(
        PlayerState(state.position, state.duration, state.playing, state.buffering, state.error, state.playWhenReady,
            state.rate, state.rates.map { (it as Number).toDouble() }, state.surfaceReady),
    )

    @ReactMethod
    fun fullscreen(enabled: Boolean) {
        // Acts only on a MainActivity. The lock flag, orientation and system bars are updated even
        // when the requested state is unchanged.
        val activity = context.currentActivity as? MainActivity
        if (activity != null) {
            if (enabled != activity.orientationLocked) {
                val content = activity.window.decorView
                // Finishes any earlier pending release first, so at most one pre-draw listener is
                // ever attached.
                activity.pendingRunnable?.run()
                val isTab = activity.resources.configuration.smallestScreenWidthDp >= 600
                // Frames are held back only on phones (smallest width under 600dp), outside
                // multi-window, with pendingText set, and when the current shape differs from the
                // requested one.
                if (activity.pendingText != null && !activity.isInMultiWindowMode && !isTab &&
                    (content.width > content.height) != enabled
                ) {
                    val label = if (enabled) "landscape" else "portrait"
                    // The listener and release refer to each other, so release is assigned after
                    // the listener exists.
                    lateinit var release: Runnable
                    var settled = false
                    // Holds frames back until the window reports the requested orientation.
                    val listener = object : ViewTreeObserver.OnPreDrawListener {
                        override fun onPreDraw(): Boolean {
                            if (settled) return true
                            val matches = if (label == "landscape") {
                                content.width > content.height
                            } else {
                                content.width <= content.height
                            }
                            if (matches) {
                                settled = true
                                release.run()
                            }
                            // Returning false cancels drawing of that frame, so no mis-oriented
                            // frame is shown.
                            return matches
                        }
                    }
                    release = Runnable {
                        if (content.viewTreeObserver.isAlive) content.viewTreeObserver.removeOnPreDrawListener(listener)
                        content.removeCallbacks(release)
                        // Clears the activity slot only if a later call has not replaced it.
                        if (activity.pendingRunnable === release) activity.pendingRunnable = null
                    }
                    activity.pendingRunnable = release
                    content.viewTreeObserver.addOnPreDrawListener(listener)
                    // A fallback that releases after 800 ms if the orientation never matches.
                    content.postDelayed(release, 800L)
                }
            }
            activity.orientationLocked = enabled
            activity.updateScreenOrientation()
            activity.updateSystemBars()
        }
    }

    /**
     * Skipped while the player reports an external status. Example: with foreground and page open,
     * no source and background off, active is true. Adding a youtubeSource with background off
     * makes it false.
     */
    fun updatePlaybackPolicy() {
        if (!graph.player.status().external) {
            // A bound YouTube source, or a resumed/reused session, only keeps playing in background mode.
            val hasSource = !(JsonUtils.child("youtubeSource", config) == JsonNull &&
                !JsonUtils.bool("resumeExisting", config) && !JsonUtils.bool("reuseExisting", config))
            val active = !((!backgroundPlayback && (!foreground || !pageOpen)) || (hasSource && !backgroundPlayback))
            val player = graph.player
            val keepAlive = active && !web
            // The service and panel are touched only when keepAlive changes. Keep-alive never
            // applies to web sessions.
            if (player.backgroundEnabled != keepAlive) {
                player.backgroundEnabled = keepAlive
                if (!keepAlive) player.setServiceRunning(false)
                player.mediaPanel().refresh()
            }
            if (!active && web && youtubeState.playWhenReady) youtube.pause()
            // Sets the error only if none exists, so the JS side sees once why a sourced session
            // stopped.
            if (hasSource && !backgroundPlayback && graph.player.state.value.error == null) {
                val state = graph.player.state
                state.value = state.value.copy(buffering = false, error = "background_playback_changed")
            }
        }
    }

    /**
     * Handles only the current web video, returning false otherwise. It keeps the position and
     * autoplay so the rebuilt surface resumes. Clearing sampledAt keeps the outage gap from
     * counting as played time.
     */
    fun onYouTubeRendererGone(videoId: String): Boolean {
        if (!web || JsonUtils.string(config, "videoId", "") != videoId) return false
        val wasPlaying = foreground && youtubeState.playWhenReady
        youtube.startPosition = youtubeState.position.coerceAtLeast(0L)
        youtube.autoPlay = wasPlaying
        sampledAt = 0L
        youtubeState = youtubeState.copy(playing = false, buffering = wasPlaying, playWhenReady = wasPlaying, surfaceReady = false)
        emitState(youtubeState)
        return true
    }

    fun onYouTubeSurfaceCreated(videoId: String) {
        if (!web || JsonUtils.string(config, "videoId", "") != videoId) return
        // Unlike renderer loss, autoplay also requires the page to be open, and sampledAt is left
        // as is.
        val wasPlaying = foreground && pageOpen && youtubeState.playWhenReady
        youtube.startPosition = youtubeState.position.coerceAtLeast(0L)
        youtube.autoPlay = wasPlaying
        youtubeState = youtubeState.copy(playing = false, buffering = wasPlaying, playWhenReady = wasPlaying, surfaceReady = false)
        DiagnosticLog.record("player", "surface_rebuild", "iframe")
        emitState(youtubeState)
    }

    fun reported(videoId: String, state: PlayerState) {
        // The YouTube player is notified for every video. Everything below runs only for the
        // current web video.
        graph.player.youtubePlayer.reported(videoId, state.ended)
        val playing = state.playing
        val position = state.position
        val surface = web && JsonUtils.string(config, "videoId", "") == videoId
        if (surface) {
            if (state.surfaceReady != youtubeState.surfaceReady) DiagnosticLog.record("player", if (state.surfaceReady) "surface_ready" else "surface_wait", "iframe")
            // Count elapsed time as played only when the position advanced plausibly for it.
            val now = SystemClock.elapsedRealtime()
            val lastSample = sampledAt
            val elapsed = now - lastSample
            val previous = youtubeState
            val progressed = position - previous.position
            // Example: speed 1.0, elapsed 1000 ms, position up 1500 ms. The bound is 1000*1*2+1000
            // = 3000, so 1000 ms counts, but a 5000 ms seek does not. Elapsed must also be at most
            // sampleGapMs, and when the policy lacks it (0) nothing counts.
            if (lastSample > 0L && previous.playing && elapsed in 1L..JsonUtils.long(playbackPolicy, "sampleGapMs", 0L) &&
                progressed > 0L && progressed <= (elapsed * playbackSpeed * 2) + 1_000
            ) playedMs += elapsed
            sampledAt = now
            // The video ended on its own while it was meant to keep playing.
            val endedWhilePlaying = youtubeState.playWhenReady && state.ended && !state.playWhenReady
            youtubeState = state
            // A non-null result from the cursor is a seek target. endedWhilePlaying is passed to
            // the seek so the ended video resumes.
            loop?.let { l ->
                l.action(position, playing || endedWhilePlaying, endedWhilePlaying)?.let { youtube.seekTo(it.toLong(), endedWhilePlaying) }
            }
            emitState(state)
            // Flushes when webProgressFlushMs has passed since the last flush, or on a pause with
            // time not yet written. Without that setting (0), every report flushes.
            if (now - lastProgress >= JsonUtils.long(playbackPolicy, "webProgressFlushMs", 0L) ||
                (!playing && playedMs > 0L)
            ) {
                val played = playedMs; playedMs = 0L; lastProgress = now
                // Config and session are captured before launching, so later changes do not
                // redirect this write.
                val next = config
                val active = graph.sessions.current.value
                work.launch {
                    if (active != null) writeProgress(active, next, state.position, state.duration, played)
                }
            }
        }
    }

    @ReactMethod fun removeListeners(count: Int) = Unit
    /**
     * Resetting sampledAt stops background time from counting. The web player is paused before the
     * policy is re-evaluated.
     */
    override fun onHostPause() {
        foreground = false
        sampledAt = 0L
        recordings.reset()
        youtube.pause()
        updatePlaybackPolicy()
    }
    override fun onHostResume() { foreground = true; sampledAt = 0L; updatePlaybackPolicy() }
    /**
     * Marks the page closed and re-evaluates the policy, which can turn background keep-alive off.
     */
    override fun onHostDestroy() { pageOpen = false; recordings.reset(); updatePlaybackPolicy() }

    companion object {
        /** The media panel's action handler (panelBookmark), as SwitchCallback kind 4 calls it. */
        @JvmStatic
        fun onPlayerEvent(module: PlayerModule, value: xo.k): Boolean = module.panelBookmark(value.unwrap())
    }
}
