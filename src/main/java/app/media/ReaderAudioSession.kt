/*
 * Runs a read-aloud audio session on the host's shared ExoPlayer. JSON actions arriving through
 * handleAction start the session, append prepared clips, trim the queue, change play state, rate
 * or timer, and stop it. The queue list and the player's media items are kept index-aligned, so
 * the player's current index also picks the current Clip. Most changes end in
 * notifyTimelineChanged, which refreshes the MediaSessionCallback, calls onStateChanged and sends
 * buildState through eventSink tagged with the epoch. Until handleStart runs, and after
 * handleClose, other requests only get an idle state back.
 */
package app.media

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import bridge.EventSink
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import util.asObject
import util.jsonObjectOf
import util.optLong
import util.optString
import util.requireBoolean
import util.requireDouble
import util.requireJson
import util.requireString
import util.withJsonFields

class ReaderAudioSession(
    val context: Context,
    @JvmField val host   : PlaybackController,
) {

    /**
     * Built on first access with this session; notifyTimelineChanged casts it back to
     * MediaSessionCallback to call j1.
     */
    val timelinePlayer: Player by lazy { MediaSessionCallback(this) }

    /**
     * Clips in the same order as the player's media items, so queue index i matches player item i;
     * currentItem, handleTrim and the queued count in buildState all rely on this.
     */
    @JvmField val queue = mutableListOf<Clip>()
    /**
     * Applies only to the first clip appended after a start, clamped to that clip's length, then
     * reset to 0 so later clips play from their beginning.
     */
    var startOffsetMs = 0L
    var eventSink: EventSink? = null
    var onStateChanged: (() -> Unit)? = null
    @JvmField var sessionActive = false
    @JvmField var playing = false
    @JvmField var finished = false
    @JvmField var focusToken: Any? = null

    var sessionId      = ""
    var epoch          = ""
    var book: JsonElement = jsonObjectOf()
    var lyricsEnabled  = true
    @JvmField var lyricsOffsetMs = 0L
    @JvmField var durationMs     = 0L
    /**
     * Wall-clock time (System.currentTimeMillis) at which playback pauses; 0 means no timer.
     */
    var deadlineMs     = 0L

    val handler = Handler(Looper.getMainLooper())
    /**
     * Clears the timer before pausing so the next play request is not caught by the
     * expired-deadline check in setPlaying.
     */
    val deadlineRunnable = Runnable { setDeadline(0L); togglePlayback(false) }
    /**
     * Posted once by handleStart and does not repost itself, so it sends a single timeline
     * notification.
     */
    val tickRunnable     = Runnable { notifyTimelineChanged() }

    // ── Init ──────────────────────────────────────────────────────────────

    init {
        // Deletes clip files matched by ReaderAudioFilter that are left in the cache directory; a
        // null listFiles result is skipped.
        context.cacheDir.listFiles(ReaderAudioFilter())?.forEach { it.delete() }
        host.player.addListener(PlayerListener(this))
    }

    /**
     * True only when the client has sent finish and the player has also run past its last item; an
     * ended player without finish is just waiting for more clips.
     */
    val isPlaybackEnded: Boolean get() = finished && host.player.playbackState == Player.STATE_ENDED
    // ── Lifecycle ─────────────────────────────────────────────────────────

    suspend fun handleAction(epoch: String, input: JsonElement): JsonObject {
        // "start" is checked before the session test because it is the action that creates the
        // session.
        if (optString(input, "action", "") == "start") return handleStart(epoch, input)
        // Requests for another or an inactive session get an idle state back.
        if (!sessionActive || optString(input, "sessionId", "") != sessionId)
            return jsonObjectOf("sessionId" to optString(input, "sessionId", ""), "positionMs" to 0, "queued" to 0, "playing" to false, "buffering" to false)
        // "finish" only sets a flag, and the session reports ended once the player reaches
        // STATE_ENDED; "timer" without a deadline sends 0, which clears it; unknown actions just
        // report state.
        return when (optString(input, "action", "")) {
            "append"   -> handleAppend(input)
            "finish"   -> { finished = true; notifyTimelineChanged(); buildState() }
            "play"     -> togglePlayback(true).let { buildState() }
            "pause"    -> togglePlayback(false).let { buildState() }
            "rate"     -> { host.player.setPlaybackSpeed(requireDouble("rate", input).toFloat()); notifyTimelineChanged(); buildState() }
            "metadata" -> handleMetadata(input)
            "trim"     -> handleTrim()
            "timer"    -> { setDeadline(optLong(input, "deadline", 0L)); notifyTimelineChanged(); buildState() }
            "stop"     -> { handleClose(); buildState() }
            else       -> buildState()
        }
    }

    /**
     * Forwards a media-panel control to the client as the current state plus the action. Only
     * "close" acts locally, by pausing; other actions carry the position as seekMs and leave the
     * player unchanged here.
     */
    @JvmName("handleControl") fun dispatchAction(position: Long, action: String) {
        if (!sessionActive) return
        if (action == "close") {
            togglePlayback(false)
            emitEvent(buildState().withJsonFields("action" to action))
        } else {
            emitEvent(buildState().withJsonFields("action" to action, "seekMs" to position))
        }
    }

    // ── Start ─────────────────────────────────────────────────────────────

    private fun handleStart(epoch: String, input: JsonElement): JsonObject {
        val player = host.player
        // Takes the shared player from whatever else holds it and drops the previous session's
        // items and clip files, so queue and player both start empty and aligned.
        host.releasePlayer()
        host.stopAll()
        player.stop()
        player.clearMediaItems()
        queue.forEach { it.file.delete() }
        queue.clear()

        sessionId      = requireString("sessionId", input)
        this.epoch     = epoch
        book           = requireJson("book", input)
        sessionActive  = true
        finished       = false
        // Set before any clip exists so the first appended clip starts playing at once.
        playing        = true
        lyricsEnabled  = requireBoolean("lyrics", input)
        startOffsetMs  = optLong(input, "offsetMs", 0L)
        lyricsOffsetMs = 0L
        durationMs     = 0L

        // The downloader is started only once per host; the ready flag guards it.
        if (!host.ready) {
            host.ready = true
            host.getDownloader().start()
        }
        player.setWakeMode(C.WAKE_MODE_LOCAL)
        player.setPlaybackSpeed(requireDouble("rate", input).toFloat())
        setDeadline(optLong(input, "deadline", 0L))

        handler.post(tickRunnable)

        notifyTimelineChanged()
        host.updateSession()
        return buildState()
    }

    // ── Clip management ───────────────────────────────────────────────────

    private suspend fun handleAppend(input: JsonElement): JsonObject {
        // Captured before suspending, because a stop or a new start can happen while buildClip
        // runs on the IO dispatcher.
        val startedSession = sessionId
        val item           = requireJson("item", input)
        val clip = withContext(Dispatchers.IO) {
            buildClip(context.cacheDir, item)
        }
        return appendClip(clip, startedSession, item, host.player)
    }

    private fun appendClip(
        clip: Clip,
        startedSession: String,
        item: JsonElement,
        player: ExoPlayer,
    ): JsonObject {
        // The session may have been stopped or replaced while the clip was prepared.
        if (startedSession != sessionId || !sessionActive) {
            // A clip not queued is not tracked anywhere else, so its file is deleted here; the
            // duration is still reported.
            clip.file.delete()
            return jsonObjectOf("durationMs" to clip.duration)
        }
        queue.add(clip)
        val wasEmpty = player.mediaItemCount == 0
        player.addMediaItem(
            MediaItem.Builder()
                .setUri(Uri.fromFile(clip.file))
                .setMediaId(requireString("id", item))
                .build(),
        )
        when {
            wasEmpty -> {
                // For example, a start offset of 90000 ms with a 60000 ms clip seeks to 60000; a
                // negative offset becomes 0.
                player.seekTo(0, startOffsetMs.coerceIn(0L, clip.duration))
                startOffsetMs = 0L; player.prepare()
                if (playing) player.playWhenReady = true
            }
            // The player ran out of clips before this one arrived, so it seeks to the new last
            // item and resumes from its start.
            player.playbackState == Player.STATE_ENDED -> {
                player.seekTo(player.mediaItemCount - 1, 0L)
                player.prepare()
                if (playing) player.playWhenReady = true
            }
        }
        notifyTimelineChanged()
        return jsonObjectOf("durationMs" to clip.duration)
    }

    private fun handleTrim(): JsonObject {
        val player = host.player
        // Index just after the playing clip: with 6 items and current index 2, items 3 to 5 are
        // removed from both player and queue, and the current clip keeps playing.
        val first  = (player.currentMediaItemIndex + 1).coerceAtLeast(0)
        // Snapshot taken before the queue is cut so the removed clips' files can still be deleted
        // afterwards.
        val removed = queue.toList().drop(first)
        if (first < player.mediaItemCount) {
            player.removeMediaItems(first, player.mediaItemCount)
        }
        if (first < queue.size) queue.subList(first, queue.size).clear()
        removed.forEach { it.file.delete() }
        // Cleared so the session is not reported as ended and more clips can follow.
        finished = false
        notifyTimelineChanged()
        return buildState()
    }

    // ── Metadata ──────────────────────────────────────────────────────────

    private fun handleMetadata(input: JsonElement): JsonObject {
        updateMetadata(input)
        // Only keys present in the input overwrite values; missing keys keep what was set earlier.
        if (asObject(input).containsKey("lyrics")) {
            lyricsEnabled = requireBoolean("lyrics", input)
        }
        if (asObject(input).containsKey("offsetMs")) {
            lyricsOffsetMs = optLong(input, "offsetMs", 0L)
        }
        if (asObject(input).containsKey("durationMs")) {
            durationMs = optLong(input, "durationMs", 0L)
        }
        notifyTimelineChanged()
        return buildState()
    }

    fun updateMetadata(input: JsonElement) {
        // Each panel field changes only when its key is present, so partial updates leave the
        // others as they were.
        if (asObject(input).containsKey("canPrevious")) canPrevious = requireBoolean("canPrevious", input)
        if (asObject(input).containsKey("canNext"))     canNext     = requireBoolean("canNext", input)
        if (asObject(input).containsKey("previousTitle")) previousTitle = optString(input, "previousTitle", "")
        if (asObject(input).containsKey("nextTitle"))  nextTitle  = optString(input, "nextTitle", "")
    }

    var canPrevious  = true
    var canNext      = true
    @JvmField var previousTitle = ""
    @JvmField var nextTitle    = ""

    // ── Playback control ──────────────────────────────────────────────────

    @JvmName("setPlayWhenReady") fun setPlaying(value: Boolean) {
        val player = host.player
        // A play request after the timer has passed runs the timer action instead, which clears
        // the deadline and pauses.
        if (value && deadlineMs > 0 && System.currentTimeMillis() >= deadlineMs) {
            deadlineRunnable.run(); return
        }
        playing = value
        if (value) {
            // An ended player is re-prepared before being told to play again.
            if (player.playbackState == Player.STATE_ENDED) player.prepare()
            player.playWhenReady = true
        } else {
            player.playWhenReady = false
        }
        notifyTimelineChanged()
    }

    fun notifyTimelineChanged() {
        // Nothing is sent before a start or after a close.
        if (!sessionActive) return
        (timelinePlayer as MediaSessionCallback).j1()
        onStateChanged?.invoke()
        emitEvent(buildState())
    }

    // ── Close ─────────────────────────────────────────────────────────────

    fun handleClose() {
        val player = host.player
        // Repeated closes do nothing.
        if (!sessionActive) return
        focusToken      = null
        sessionActive   = false
        playing         = false
        // Stops the pending tick and timer so neither fires after the session is gone.
        handler.removeCallbacks(tickRunnable)
        handler.removeCallbacks(deadlineRunnable)
        player.stop()
        player.clearMediaItems()
        queue.forEach { it.file.delete() }
        queue.clear()
        // Sent directly because notifyTimelineChanged returns early once sessionActive is false.
        emitEvent(buildState().withJsonFields("stopped" to true))
        onStateChanged?.invoke()
    }

    // ── Helpers ───────────────────────────────────────────────────────────

    fun emitEvent(value: JsonObject) {
        // Each event is wrapped with the epoch given at start; with no sink set the event is
        // dropped.
        eventSink?.send(jsonObjectOf("epoch" to epoch, "value" to value).toString())
    }

    @get:JvmName("currentItem") val currentItem: Clip?
        get() = queue.getOrNull(host.player.currentMediaItemIndex)

    fun setDeadline(deadline: Long) {
        deadlineMs = deadline
        handler.removeCallbacks(deadlineRunnable)
        if (deadline > 0) {
            val delay = deadline - System.currentTimeMillis()
            // A deadline already passed fires at once: a deadline 5000 ms ago gives delay -5000,
            // posted as 0.
            handler.postDelayed(deadlineRunnable, if (delay >= 0) delay else 0L)
        }
    }

    fun togglePlayback(value: Boolean) {
        // The host is asked for focus only when resuming while focusToken is set; the token is
        // cleared in every case.
        val wasIdle = focusToken != null
        focusToken = null
        if (value && wasIdle) host.requestFocus()
        setPlaying(value)
    }

    // ── State builder ─────────────────────────────────────────────────────

    fun buildState(): JsonObject {
        val player = host.player
        return jsonObjectOf(
            "sessionId"  to sessionId,
            "itemId"     to currentItem?.data?.let { optString(it, "id", "") },
            "positionMs" to player.currentPosition.coerceAtLeast(0L),
            "playing"    to (playing && !isPlaybackEnded),
            "buffering"  to (playing && player.playbackState != Player.STATE_READY && !isPlaybackEnded),
            "queued"     to (queue.size - player.currentMediaItemIndex.coerceAtLeast(0)).coerceAtLeast(0),
            "finished"   to isPlaybackEnded,
            "deadline"   to deadlineMs,
            "rate"       to player.playbackParameters.speed,
        )
    }

    fun buildBookInfo(): JsonObject = jsonObjectOf(
        "identity" to sessionId,
        "kind"     to "book",
        "id"       to optString(book, "id", ""),
        "source"   to "book",
        "position" to lyricsOffsetMs + host.player.currentPosition.coerceAtLeast(0L),
        "ai"       to false,
    )


    // for PlatformCommandHandler
    /** Whether a read-aloud session holds the player (the media panel then drives it). */
    val active: Boolean get() = sessionActive

    /** What the media panel drives while the read-aloud session has it. */
    fun panelTarget(): JsonObject = jsonObjectOf("target" to "readerAudio", "sessionId" to sessionId, "playing" to playing)

    /** The readerAudio command of the JS epoch [epoch]. */
    suspend fun handle(epoch: String, input: JsonElement): JsonObject = handleAction(epoch, input)
}
