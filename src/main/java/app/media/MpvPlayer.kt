/*
 * Plays one content-URI video through libmpv and reports its state to the player base class, which
 * runs on the main looper. prepareFromUri opens the file descriptor off the main thread, creates
 * and configures mpv the first time, and resets the per-item state. The file is only loaded once a
 * descriptor, a valid surface and a known surface size are all present, and attachSurfaceIfReady
 * checks this from both the prepare path and the surface path. Play, seek and speed requests made
 * before loading are kept in fields and applied later. Playing holds audio focus and a noisy-audio
 * receiver, and pausing or resetting gives both back.
 */
package app.media

import app.api.JsonUtils
import app.diagnostics.DiagnosticLog
import app.dispatch.ActionDispatcher
import app.measurement.ActionReceiver
import android.content.Context
import android.content.IntentFilter
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.net.Uri
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.os.SystemClock
import android.util.SparseBooleanArray
import android.view.Surface
import androidx.media3.common.C
import androidx.media3.common.Player
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import `is`.xyz.mpv.MPVLib
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import p1.b0_2
import p1.c0_2
import p1.d_2
import p1.e0_2
import p1.e1_2
import p1.f1_2
import p1.i0_2
import p1.i2_2
import p1.k0_2
import p1.l0_2
import p1.m1_2
import p1.n1_2
import p1.o1_2
import p1.p_2
import p1.r0_2
import p1.s0_2
import p1.u0_2
import p1.x_2
import p1.z_2
import xo.e_2

class MpvPlayer(
    @JvmField val context: Context,
) : o1_2(Looper.getMainLooper()) {
    private val audioManager =
        context.getSystemService(AudioManager::class.java)
    private val noisyReceiver =
        ActionReceiver(this, false, 6)
    /**
     * Built on the first play request; abandoned and nulled whenever playback stops, so the next
     * play builds a fresh request.
     */
    private var audioFocusRequest: AudioFocusRequest? = null
    /**
     * Tracks registration so the receiver is registered once and unregistered only while
     * registered; Android's unregisterReceiver throws for a receiver that is not registered.
     */
    private var receiverRegistered = false
    private var mediaSource: i0_2? = null
    private var fileDescriptor: ParcelFileDescriptor? = null
    @JvmField var surface: Surface? = null
    /**
     * Kept as "WIDTHxHEIGHT", for example "1920x1080"; null until a positive size is reported for
     * the current surface.
     */
    private var surfaceSize: String? = null
    private var surfaceAttached = false
    /**
     * True once loadfile has been issued for the current descriptor; seeks and pause writes reach
     * mpv only while this holds.
     */
    private var fileLoaded = false
    private var mpvInitialized = false
    private var playing = false
    private var repeatMode = Player.REPEAT_MODE_OFF
    private var mediaLoaded = false
    private var loadStartTime = 0L
    /**
     * Milliseconds. It becomes the loadfile start offset in seconds, so prepare's initial position
     * takes effect only at load time.
     */
    @JvmField var position = 0L
    private var startPosition = 0L
    private var chapters: r0_2? = null
    private var deviceInfo = i2_2.d
    private var playbackParameters = s0_2.d
    private var playerState = Player.STATE_IDLE

    // Media3's SimpleBasePlayer has a final clearVideoSurface(Surface) with the same JVM signature.
    @JvmName("detachVideoSurface")
    fun clearVideoSurface(surface: Surface) {
        // Identity check: detaching a stale surface from an earlier view leaves the current one
        // attached.
        if (this.surface === surface) {
            this.surface = null
            surfaceSize = null
            if (surfaceAttached) {
                surfaceAttached = false
                // Switches the video output off before the surface is taken away, so mpv is no
                // longer rendering into it.
                MPVLib.setPropertyString("vo", "null")
                MPVLib.detachSurface()
            }
        }
    }

    // The surface views' build calls the detach r1.
    fun r1(surface: Surface) = clearVideoSurface(surface)

    fun updateSurfaceSize(
        surface: Surface,
        width: Int,
        height: Int,
    ) {
        // Sizes for another surface and non-positive sizes are ignored, for example 0x720 during
        // layout.
        if (this.surface !== surface || width <= 0 || height <= 0) return
        val size = "${width}x$height"
        // Once attached, only a changed size is pushed; before attachment, attachSurfaceIfReady
        // sends the stored size.
        if (surfaceAttached && surfaceSize != size) MPVLib.setPropertyString("android-surface-size", size)
        surfaceSize = size
        // The size may be the last missing piece needed to attach and load.
        attachSurfaceIfReady()
    }

    fun setTrack(
        type: String,
        id: String,
    ) {
        if (mediaSource == null) return
        // Only "audio" and "picture" are acted on. An empty id means "auto" for audio, and "no"
        // with hidden subtitles for picture.
        if (type == "audio") MPVLib.setPropertyString("aid", id.ifEmpty { "auto" })
        if (type == "picture") {
            MPVLib.setPropertyString("sid", id.ifEmpty { "no" })
            MPVLib.setPropertyBoolean("sub-visibility", id.isNotEmpty())
        }
    }

    fun getTracks(): e_2 {
        if (mediaSource == null) return e_2(emptyList())
        // A missing count reads as 0 and gives an empty list.
        val count = MPVLib.getPropertyInt("track-list/count") ?: 0
        val tracks =
            (0 until count).mapNotNull { index ->
                val prefix = "track-list/$index"
                // mpv "sub" tracks are split by codec. A sub track with codec dvd_subtitle becomes
                // "picture", and one with any unlisted codec becomes "subtitle". Video and other
                // track types are dropped.
                val type =
                    when (getProperty(prefix, "type")) {
                        "audio" -> "audio"
                        "sub" ->
                            if (getProperty(prefix, "codec") in listOf("hdmv_pgs_subtitle", "dvd_subtitle", "dvb_subtitle", "xsub")) {
                                "picture"
                            } else {
                                "subtitle"
                            }
                        else -> return@mapNotNull null
                    }
                // Missing string properties become "" through getProperty, while "index" may be
                // null.
                JsonUtils.jsonObjectOf(
                    "id" to getProperty(prefix, "id"),
                    "name" to getProperty(prefix, "title"),
                    "language" to getProperty(prefix, "lang"),
                    "type" to type,
                    "index" to MPVLib.getPropertyInt("$prefix/ff-index"),
                )
            }
        return e_2(tracks)
    }

    /**
     * Builds a fresh state snapshot from the fields on each call. Without media, it returns a
     * state built from an untouched builder.
     */
    override fun c1(): n1_2 {
        val stateBuilder = m1_2()
        val source = mediaSource ?: return n1_2(stateBuilder)
        // Commands the player makes available while media is set.
        val availableCommands =
            SparseBooleanArray().also { array ->
                intArrayOf(
                    Player.COMMAND_PLAY_PAUSE,
                    Player.COMMAND_STOP,
                    Player.COMMAND_GET_CURRENT_MEDIA_ITEM,
                    Player.COMMAND_GET_TIMELINE,
                    Player.COMMAND_GET_METADATA,
                    Player.COMMAND_SEEK_IN_CURRENT_MEDIA_ITEM,
                    Player.COMMAND_SET_SPEED_AND_PITCH,
                    Player.COMMAND_SET_REPEAT_MODE,
                ).forEach { array.append(it, true) }
            }
        val commands = u0_2(p_2(availableCommands))
        val itemBuilder = e1_2(source.a)
        itemBuilder.c = source
        itemBuilder.i = true
        // A non-positive start position is reported as an unset time.
        itemBuilder.a(if (startPosition > 0) startPosition * 1000 else C.TIME_UNSET)
        val item = f1_2(itemBuilder)
        stateBuilder.n = deviceInfo
        stateBuilder.a = commands
        stateBuilder.b(ql.g0.u(item))
        stateBuilder.y = 0
        stateBuilder.d = playerState
        stateBuilder.e = chapters
        stateBuilder.b = playing
        stateBuilder.c = 1
        stateBuilder.f = repeatMode
        val positionSupplier = ActionDispatcher(18, this)
        stateBuilder.B = null
        stateBuilder.C = positionSupplier
        stateBuilder.j = playbackParameters
        stateBuilder.l = d_2.h
        return n1_2(stateBuilder)
    }

    /**
     * Drops mpv, the descriptor and all media state.
     */
    override fun i1() {
        resetPlayer()
    }

    /**
     * The mode is always stored, but mpv is told only once initialized. REPEAT_MODE_ONE maps to
     * "inf", and OFF or ALL map to "no".
     */
    override fun h1(repeatModeValue: Int): ListenableFuture<*> {
        repeatMode = repeatModeValue
        if (mpvInitialized) MPVLib.setPropertyString("loop-file", if (repeatModeValue == Player.REPEAT_MODE_ONE) "inf" else "no")
        return Futures.immediateVoidFuture()
    }

    /**
     * playing becomes true only if play was asked for and audio focus was granted. If another app
     * keeps focus, playing stays false and focus is released below.
     */
    override fun f1(playWhenReadyValue: Boolean) {
        playing =
            playWhenReadyValue &&
            run {
                if (audioFocusRequest == null) {
                    audioFocusRequest =
                        AudioFocusRequest
                            .Builder(AudioManager.AUDIOFOCUS_GAIN)
                            .setAudioAttributes(AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).build())
                            .setOnAudioFocusChangeListener(
                                AudioFocusListener(0, this),
                            ).setWillPauseWhenDucked(true)
                            .build()
                }
                audioManager.requestAudioFocus(audioFocusRequest!!) ==
                    AudioManager.AUDIOFOCUS_REQUEST_GRANTED
            }.also {
                // Registers the noisy receiver at most once while focus is held.
                if (it && !receiverRegistered) {
                    a0.c_2.q(
                        context,
                        noisyReceiver,
                        IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY),
                        4,
                    )
                    receiverRegistered = true
                }
            }
        // Before the file loads, only the flag changes; attachSurfaceIfReady applies it right
        // after loadfile.
        if (fileLoaded) {
            // Restart from the beginning when playback had ended.
            if (playing && playerState == Player.STATE_ENDED) {
                MPVLib.command("seek", "0", "absolute+exact")
            }
            MPVLib.setPropertyBoolean("pause", !playing)
        }
        // Both a pause and a refused focus request release focus and unregister the receiver.
        if (!playing) releaseAudioFocus()
    }

    override fun g1(playbackParametersValue: s0_2) {
        playbackParameters = playbackParametersValue
        // The stored value is reapplied by prepareFromUri, so a speed set before mpv exists is not
        // lost.
        if (mpvInitialized) MPVLib.setPropertyDouble("speed", playbackParametersValue.a.toDouble())
    }

    override fun e1(
        mediaItemIndex: Int,
        positionMs: Long,
    ) {
        // Negative positions clamp to 0. The media item index is ignored.
        val target = if (positionMs < 0) 0L else positionMs
        position = target
        // Converts milliseconds to seconds, for example 90500 becomes "90.5". Before load, the
        // stored position becomes the loadfile start instead.
        if (fileLoaded) MPVLib.command("seek", (target / 1000.0).toString(), "absolute+exact")
    }

    @Throws(IOException::class)
    suspend fun prepareFromUri(
        uriValue: String,
        expectedStoragePath: String,
        mediaId: String,
        mediaTitle: String,
        initialPositionMs: Long,
        isStillCurrent: () -> Boolean,
    ): String? {
        // Accepts only content URIs. Returns the resolved storage path, or null when it cannot be
        // resolved.
        val uri = Uri.parse(uriValue)
        require(uri.scheme == "content") { "imported_video_missing" }
        val newFileDescriptor =
            withContext(Dispatchers.IO) { context.contentResolver.openFileDescriptor(uri, "r") }
                ?: throw IllegalStateException("imported_video_missing")
        // The open suspends, so the request may have been superseded meanwhile; the new descriptor
        // is then closed and the call cancelled.
        if (!isStillCurrent()) {
            newFileDescriptor.close()
            throw CancellationException("Playback changed")
        }
        try {
            try {
                val storagePath = FileDescriptorPaths.resolveStoragePath(uri, newFileDescriptor.fd)
                // Fails only when both paths are known and differ.
                if (expectedStoragePath.isNotEmpty() && storagePath != null) check(expectedStoragePath == storagePath) { "imported_video_missing" }
                // mpv is created once per player lifetime; options must be set before init.
                if (!mpvInitialized) {
                    MPVLib.create(context)
                    mpvInitialized = true
                    MPVLib.setOptionString("config", "no")
                    MPVLib.setOptionString("idle", "yes")
                    MPVLib.setOptionString("keep-open", "yes")
                    MPVLib.setOptionString("ao", "audiotrack,opensles")
                    MPVLib.setOptionString("hwdec", "mediacodec-copy")
                    MPVLib.setOptionString("osc", "no")
                    MPVLib.setOptionString("sub-auto", "no")
                    MPVLib.setOptionString("vo", "null")
                    MPVLib.setOptionString("gpu-context", "android")
                    MPVLib.init()
                }
                // Every new item starts paused with subtitles off and the stored speed.
                MPVLib.setPropertyBoolean("pause", true)
                MPVLib.setPropertyString("sid", "no")
                MPVLib.setPropertyBoolean("sub-visibility", false)
                MPVLib.setPropertyDouble("speed", playbackParameters.a.toDouble())
                // The previous descriptor is closed only after the new one has been opened and
                // checked.
                fileDescriptor?.close()
                fileDescriptor = newFileDescriptor
                val metadataBuilder = k0_2()
                metadataBuilder.a = mediaTitle
                mediaSource =
                    i0_2(mediaId, z_2(x_2()), null, c0_2(b0_2()), l0_2(metadataBuilder), e0_2.d)
                deviceInfo = i2_2.d
                startPosition = 0
                position = initialPositionMs
                playerState = Player.STATE_BUFFERING
                chapters = null
                mediaLoaded = true
                fileLoaded = false
                playing = false
                // Loads immediately if a sized surface is ready; otherwise updateSurfaceSize
                // triggers the load later.
                attachSurfaceIfReady()
                j1()
                return storagePath
            } catch (e: LinkageError) {
                throw IllegalStateException("error_playback", e)
            }
        } catch (e: Throwable) {
            // Once adopted, the descriptor is closed by resetPlayer, so it is closed here only if
            // it was never adopted, which avoids a double close.
            if (fileDescriptor !== newFileDescriptor) newFileDescriptor.close()
            resetPlayer()
            throw e
        }
    }

    /**
     * Needs a descriptor, a valid surface, a size and an initialized mpv; it returns silently if
     * any is missing.
     */
    private fun attachSurfaceIfReady() {
        val attachedFd = fileDescriptor ?: return
        val readySurface = surface?.takeIf { it.isValid } ?: return
        val size = surfaceSize ?: return
        if (!mpvInitialized) return
        // Attaches once per surface, then switches output to gpu.
        if (!surfaceAttached) {
            MPVLib.attachSurface(readySurface)
            MPVLib.setPropertyString("android-surface-size", size)
            MPVLib.setPropertyString("vo", "gpu")
            surfaceAttached = true
        }
        if (!fileLoaded) {
            loadStartTime = SystemClock.elapsedRealtime()
            // Loads once per file, starting at position in seconds; for example, 12000 ms gives
            // start=12.0.
            MPVLib.command("loadfile", "fd://${attachedFd.fd}", "replace", "0", "start=${position / 1000.0}")
            fileLoaded = true
            MPVLib.setPropertyBoolean("pause", !playing)
        }
    }

    /**
     * Keeps playback parameters and the surface reference, but clears the attached flag because
     * mpv is destroyed.
     */
    private fun resetPlayer() {
        playing = false
        fileLoaded = false
        surfaceAttached = false
        releaseAudioFocus()
        if (mpvInitialized) {
            mpvInitialized = false
            try {
                // Destroy failures are logged so the reset still finishes.
                MPVLib.destroy()
            } catch (e: LinkageError) {
                DiagnosticLog.logError("player", "mpv_destroy", e)
            }
        }
        fileDescriptor?.close()
        fileDescriptor = null
        mediaSource = null
        mediaLoaded = false
        playerState = Player.STATE_IDLE
        repeatMode = Player.REPEAT_MODE_OFF
        chapters = null
        j1()
    }

    private fun releaseAudioFocus() {
        audioFocusRequest?.let(audioManager::abandonAudioFocusRequest)
        audioFocusRequest = null
        if (receiverRegistered) {
            context.unregisterReceiver(noisyReceiver)
            receiverRegistered = false
        }
    }

    companion object {
        /**
         * Reads "track-list/N/name" and turns a missing value into an empty string.
         */
        private fun getProperty(
            prefix: String,
            name: String,
        ): String = MPVLib.getPropertyString("$prefix/$name").orEmpty()
    }
}
