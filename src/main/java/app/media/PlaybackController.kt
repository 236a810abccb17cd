/*
 * Drives the app's media playback with four players: a main ExoPlayer for URLs, local files and
 * YouTube streams, a separate speech ExoPlayer for spoken words and replayed clips, an embedded
 * web YouTube player, and a media browser connected to the playback service for learning playback.
 * Commands arrive as a name plus a JSON payload through commandPlayer, which dispatches to the
 * play, speak, learning and prefetch methods. Three counters, learningEpoch, speechEpoch and
 * youtubeEpoch, are bumped whenever a mode starts or stops, so asynchronous work begun earlier can
 * see that it is stale and give up. Listeners on the main player feed two published state flows. A
 * half-second loop publishes the position and adds up listened time, which flushListenTime hands
 * to the session's reporter. Podcast reads go through a cache that never evicts, and video and
 * stream reads go through a cache bounded by policy limits that a read-ahead prefetcher also
 * fills.
 */
package app.media

import android.content.ComponentName
import android.content.Context
import android.net.Uri
import android.os.SystemClock
import androidx.core.content.ContextCompat
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.ResolvingDataSource
import androidx.media3.datasource.cache.Cache
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.NoOpCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.datasource.okhttp.OkHttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.MergingMediaSource
import androidx.media3.session.MediaBrowser
import androidx.media3.session.SessionToken
import app.http.call.ApiClient
import app.api.JsonFields
import app.diagnostics.DiagnosticLog
import app.dispatch.CacheRunner
import app.media.ControllerPlaybackState as PlaybackState
import app.youtube.StreamDataSourceFactory
import com.welrania.app.media.PlayerState
import com.welrania.app.app.WelraNiaApplication
import com.welrania.app.core.playback.WelraNiaPlaybackService
import com.welrania.app.feature.learning.LearningProgressSink
import com.facebook.react.bridge.ReactApplicationContext
import java.io.File
import java.io.IOException
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive

/** Coordinates the main player, the speech player, the embedded YouTube player and read-ahead caching. */
@OptIn(UnstableApi::class)
class PlaybackController internal constructor(
    private val context: Context,
    private val apiClient: ApiClient,
    private val cacheStore: CacheRunner,
) {
    companion object {
        /**
         * Wraps a local file as a media source through the given factory. A blank mime type
         * becomes null, so the factory infers the format from the file rather than being forced to
         * one.
         */
        fun buildFileSource(factory: DefaultMediaSourceFactory, title: String?, file: File, mimeType: String): MediaSource {
            val item = MediaItem.Builder()
                .setUri(Uri.fromFile(file))
                .setMimeType(if (!mimeType.isBlank()) mimeType else null)
                .setMediaMetadata(MediaMetadata.Builder().setTitle(title).build())
                .build()
            return factory.createMediaSource(item)
        }

        /**
         * The cache key joins keyPrefix, trackType and formatId with colons, so prefix "abc", type
         * "video" and format "137" give "abc:video:137". Each track and format of one stream
         * therefore caches apart. This is the same string shape as the prefetch item keys built in
         * playYouTubeStreams.
         */
        fun buildStreamItem(
            keyPrefix: String,
            title: String?,
            url: String,
            mimeType: String,
            formatId: String,
            trackType: String,
        ): MediaItem {
            val uri = Uri.parse(url)
            // Throws IllegalArgumentException unless the URL is https with a non-blank host. A
            // missing host makes the left side null, and null == false is false, so it fails too.
            require(uri.scheme == "https" && uri.host?.isBlank() == false)
            return MediaItem.Builder()
                .setUri(uri)
                .setMimeType(mimeType)
                .setCustomCacheKey("$keyPrefix:$trackType:$formatId")
                .setMediaMetadata(MediaMetadata.Builder().setTitle(title).build())
                .build()
        }
    }

    /**
     * The speech file now playing. Every path that stops or replaces speech hands it back through
     * cacheStore.release.
     */
    private var speechFile: File? = null
    /**
     * The coroutine waiting for the speech player to end. The speech listener resumes it on
     * STATE_ENDED or fails it with the player error, and stopping speech cancels it.
     */
    private var speechEndWaiter: CancellableContinuation<Unit>? = null
    private var mediaBrowser: MediaBrowser? = null
    /**
     * Bumped on each start or stop of learning. The media browser connect callback compares its
     * captured copy with this, so it can drop a connection that finished after learning was
     * stopped or restarted.
     */
    private var learningEpoch = 0L
    private var learningActive = false
    private var youtubeKey: String? = null
    private var learningItemId = 0L
    private var learningSink: LearningProgressSink? = null
    private var progressJob: Job? = null
    /**
     * Records that a final progress report was asked for while a report job was running. The
     * running job loops again until this is cleared.
     */
    private var finalReportPending = false
    /**
     * Bumped by every start or stop of speech. speak captures it and throws CancellationException
     * once it has moved, so an outdated request never starts playing.
     */
    private var speechEpoch = 0L
    /**
     * Receives (position, duration, listened ms) triples from flushListenTime. A null reporter
     * means no listen session is open, and no time is counted.
     */
    private var listenReporter: (suspend (Triple<Long, Long, Long>) -> Unit)? = null
    /**
     * Milliseconds of playback counted since the last flush. Only the time after a tick that saw
     * the active player playing is added.
     */
    private var listenedMs = 0L
    private var lastPositionMs = 0L
    private var wasPlaying = false
    /**
     * The current podcast source's resolving data source reads its URI from this reference on
     * every open. resetListenSession drops this handle.
     */
    private var podcastUriRef: AtomicReference<Uri>? = null
    /**
     * startPrefetch does nothing unless both this limit and prefetchMaxBytes are above zero. Both
     * come from setPrefetchLimits.
     */
    private var prefetchMaxItems = 0
    private var prefetchMaxBytes = 0L
    var highlight: Highlight? = null
        private set
    private var youtubeActive = false
    /**
     * openYouTube gives the web player's load a check that stays true only while no later
     * openYouTube or exitYouTubeMode has bumped this value.
     */
    private var youtubeEpoch = 0L
    private var onPlaybackInterrupted: (() -> Unit)? = null

    /**
     * The remote policy JSON that read-ahead chunk size and wait time are read from.
     * setPrefetchLimits replaces it.
     */
    private var policy: JsonObject = apiClient.remoteConfig.policy
    private val databaseProvider by lazy { StandaloneDatabaseProvider(context) }
    /**
     * The evictor never removes entries, so podcast data stays cached until it is deleted some
     * other way.
     */
    private val podcastCache: Cache by lazy {
        SimpleCache(File(context.cacheDir, "podcast-cache"), NoOpCacheEvictor(), databaseProvider)
    }
    /**
     * The item and byte limits are read once, from the "cache" object of the remote policy at
     * construction, with missing keys giving 0. A later policy passed to setPrefetchLimits does
     * not change them.
     */
    private val videoCacheEvictor = VideoCacheEvictor(
        JsonFields.longOr(JsonFields.child("cache", apiClient.remoteConfig.policy), "videoMaxItems", 0L).toInt(),
        JsonFields.longOr(JsonFields.child("cache", apiClient.remoteConfig.policy), "videoBytes", 0L),
    )
    private val videoCache: Cache by lazy {
        SimpleCache(File(context.cacheDir, "video-cache"), videoCacheEvictor, databaseProvider)
    }
    /**
     * Held as a Lazy so that cancel paths can check isInitialized first, and do not build the
     * video cache only to cancel an unused prefetcher.
     */
    private val readAheadLazy = lazy { ReadAheadPrefetcher(videoCache) }
    private val readAhead by readAheadLazy
    private val upstreamFactory: DataSource.Factory by lazy { DefaultDataSource.Factory(context) }
    /**
     * Builds media sources that read through the video cache, with the device's default data
     * source as the upstream.
     */
    private val videoSourceFactory by lazy { createSourceFactory(videoCache, upstreamFactory) }
    /**
     * WAKE_MODE_LOCAL keeps the CPU awake while playing. Passing true with the audio attributes
     * lets ExoPlayer request and release audio focus itself.
     */
    @JvmField
    val player: z1.u_2 = z1.u_2(ExoPlayer.Builder(context)
        .setWakeMode(C.WAKE_MODE_LOCAL)
        .build())
        .apply {
            setAudioAttributes(
                AudioAttributes.Builder().setContentType(C.AUDIO_CONTENT_TYPE_SPEECH).setUsage(C.USAGE_MEDIA).build(),
                true,
            )
            // Pauses the main player when audio output becomes noisy, for example when headphones
            // are unplugged.
            setHandleAudioBecomingNoisy(true)
        }
    /**
     * A player of its own, so speech can play without replacing or losing the main player's
     * source. It also handles audio focus itself.
     */
    private val speechPlayer: ExoPlayer = ExoPlayer.Builder(context).build().apply {
        setAudioAttributes(
            AudioAttributes.Builder().setContentType(C.AUDIO_CONTENT_TYPE_SPEECH).setUsage(C.USAGE_MEDIA).build(),
            true,
        )
    }
    private val _playbackState = MutableStateFlow(PlaybackState())
    val playbackState: StateFlow<PlaybackState> get() = _playbackState
    /**
     * Runs on the main thread. The SupervisorJob keeps one failing child, such as a reporter call,
     * from cancelling the position loop or the other jobs.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    val sessionBridge: PlayerSessionBridge by lazy { PlayerSessionBridge(this) }
    val youtubePlayer: WebYouTubePlayer by lazy { WebYouTubePlayer(context) }
    val readerResume: ReaderResumeCoordinator by lazy { ReaderResumeCoordinator() }
    private val _positionMs = MutableStateFlow(0L)
    /**
     * Written every 500 ms by the loop in init with the active player's position, whichever player
     * that is.
     */
    val positionMs: MutableStateFlow<Long> get() = _positionMs
    val position by lazy { app.flow.StateHolder(_positionMs) } // the player module's name (PlayerStateCollector resets it)
    /**
     * When false, startLearningPlayback returns without doing anything.
     */
    var foregroundPlaybackEnabled = true
    private val speechFocus = SpeechFocus(context)
    /**
     * Key of the open listen session; an empty string means none. beginListenSession compares it
     * to decide whether to start counting from zero.
     */
    private var sessionKey = ""
    private var lastTickAt = SystemClock.elapsedRealtime()

    val exoPlayer: ExoPlayer get() = player

    init {
        // Ends or fails whatever coroutine is suspended in speechEndWaiter. The field is cleared
        // first, so a later event cannot resume the same continuation twice.
        speechPlayer.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                if (playbackState != Player.STATE_ENDED) return
                val waiter = speechEndWaiter ?: return
                speechEndWaiter = null
                // A continuation that was already cancelled, for example by stopSpeech, is not
                // resumed.
                if (waiter.isActive) waiter.resume(Unit)
            }

            override fun onPlayerError(error: PlaybackException) {
                val waiter = speechEndWaiter ?: return
                speechEndWaiter = null
                if (waiter.isActive) waiter.resumeWithException(error)
            }
        })
        // On each batch of main-player events the published state is rebuilt. Position and
        // duration are clamped at 0 because the player reports an unset time as a negative
        // constant.
        player.addListener(object : Player.Listener {
            override fun onEvents(changed: Player, events: Player.Events) {
                _playbackState.value = _playbackState.value.copy(
                    positionMs = changed.currentPosition.coerceAtLeast(0L),
                    durationMs = changed.duration.coerceAtLeast(0L),
                    isPlaying = changed.isPlaying,
                    isLoading = changed.playbackState == Player.STATE_BUFFERING,
                )
            }

            override fun onPlayerError(error: PlaybackException) {
                // Falls back to the error code name when the exception has no message.
                _playbackState.value = _playbackState.value.copy(error = error.message ?: error.errorCodeName)
            }
        })
        // Every 500 ms this publishes the active player's position and advances listen-time
        // counting. The loop ends only when the scope is cancelled.
        scope.launch {
            while (isActive) {
                _positionMs.value = activePlayer().currentPosition
                tickListenTime()
                delay(500L)
            }
        }
    }

    /**
     * True when play is wanted, or learning is on, and the active player has not ended and no
     * error is published. Learning counts even while the local player's playWhenReady is false,
     * because the media browser drives it.
     */
    fun isPlaybackActive(): Boolean =
        (activePlayer().playWhenReady || learningActive) &&
            activePlayer().playbackState != Player.STATE_ENDED &&
            _playbackState.value.error == null

    fun stopLearning(keepReaderToken: Boolean) {
        if (!keepReaderToken) {
            // Dropping the hold token means a pending speakWithReaderPause finds the token changed
            // and will not resume the reader.
            readerResume.holdToken = null
        }
        // Invalidates any media browser connection still in flight from startLearningPlayback.
        learningEpoch += 1L
        learningActive = false
        activePlayer().playWhenReady = false
        _playbackState.value = _playbackState.value.copy(learningActive = false)
        onPlaybackInterrupted?.invoke()
    }

    fun startLearningPlayback() {
        if (!foregroundPlaybackEnabled) return
        // This attempt's epoch is captured. The connect callback below acts only if no stop or
        // restart has bumped learningEpoch in the meantime.
        val epoch = ++learningEpoch
        learningActive = true
        _playbackState.value = _playbackState.value.copy(error = null, learningActive = true, statusMessage = null)
        // Stops any speech first, in the same steps as stopSpeech, so spoken audio does not
        // overlap learning playback.
        speechFocus.abandon()
        speechEpoch += 1L
        speechPlayer.stop()
        speechEndWaiter?.cancel()
        speechFile?.let { cacheStore.release(it) }
        speechFile = null
        val browser = mediaBrowser
        // A browser still connected from an earlier start is reused and only told to play.
        if (browser != null && browser.isConnected) {
            browser.play()
            return
        }
        // A disconnected browser is released before a new connection is built to the playback
        // service.
        mediaBrowser?.release()
        mediaBrowser = null
        val token = SessionToken(context, ComponentName(context, WelraNiaPlaybackService::class.java))
        val future = MediaBrowser.Builder(context, token).buildAsync()
        // The callback runs on the main executor, so it reads and writes the controller's fields
        // on the same thread as the other methods.
        future.addListener({
            val connected = runCatching { future.get() }.getOrElse { e ->
                if (epoch == learningEpoch && learningActive) {
                    learningActive = false
                    _playbackState.value = _playbackState.value.copy(error = e.message ?: e.toString(), learningActive = false)
                }
                return@addListener
            }
            // Learning was stopped or restarted while connecting, so the new browser is released
            // instead of kept.
            if (epoch != learningEpoch || !learningActive) {
                connected.release()
                return@addListener
            }
            mediaBrowser = connected
            connected.play()
        }, ContextCompat.getMainExecutor(context))
    }

    fun startPrefetch(items: List<PrefetchItem>, group: String) {
        // Both limits must be positive. With either at zero or below, no read-ahead starts.
        if (prefetchMaxItems > 0 && prefetchMaxBytes > 0L) {
            // Halts the prefetcher's running work before its budget and completed set are reset
            // for the new group.
            readAhead.paused = true
            readAhead.writer?.cancel()
            val prefetcher = readAhead
            val maxItems = prefetchMaxItems
            val maxBytes = prefetchMaxBytes
            val currentPolicy = policy
            // Chunk size and wait time come from the current policy, with 0 when a key is missing.
            val chunkBytes = JsonFields.longOr(JsonFields.child("cache", currentPolicy), "readAheadChunkBytes", 0L)
            val waitMs = JsonFields.longOr(JsonFields.child("playback", currentPolicy), "readAheadWaitMs", 0L)
            prefetcher.cancel()
            prefetcher.budget.group = group
            prefetcher.budget.maxItems = maxItems
            prefetcher.budget.maxBytes = maxBytes
            prefetcher.completedKeys.clear()
            // The generation read after cancel is passed to the new run. The launched job is
            // stored on the prefetcher, so a later cancel can reach it.
            val generation = prefetcher.generation
            prefetcher.job = prefetcher.scope.launch {
                prefetcher.prefetch(generation, items, waitMs, maxBytes, chunkBytes)
            }
        }
    }

    /**
     * Replays part of a recording on the speech player: [file] from [startMs] to [endMs] (0 = to
     * its end); [onClip] gets the file's path once the clip has played to its end.
     */
    suspend fun playAudio(file: File, startMs: Long, endMs: Long, onClip: ((String) -> Unit)?) {
        // When endMs is not after startMs, no end is set and the clip runs to the file's end. For
        // example, startMs 2000 with endMs 0 plays from 2 s to the end.
        val clipping = MediaItem.ClippingConfiguration.Builder().setStartPositionMs(startMs)
        if (endMs > startMs) clipping.setEndPositionMs(endMs)
        // Runs on the main thread, where the speech player's listener also resumes
        // speechEndWaiter.
        withContext(Dispatchers.Main) {
            // Cancels a caller still waiting on earlier speech. Bumping speechEpoch makes a
            // running speak give up before it plays.
            speechEndWaiter?.cancel()
            speechEpoch += 1L
            speechPlayer.setMediaItem(MediaItem.Builder().setUri(Uri.fromFile(file)).setClippingConfiguration(clipping.build()).build())
            speechPlayer.prepare()
            speechPlayer.play()
            // Suspends until the clip ends. A playback error or a cancel ends it with an
            // exception, and in that case onClip is not called.
            suspendCancellableCoroutine<Unit> { speechEndWaiter = it }
        }
        onClip?.invoke(file.path)
    }

    /** Tries each speech source in order and plays the first file that can be obtained. */
    suspend fun speak(
        request: JsonElement,
        onStart: () -> Unit,
        onEnd: (Boolean) -> Unit,
        keepReaderToken: Boolean,
    ) {
        val sessionStore = apiClient.sessionStore
        // The session is read once. The session store checks it before each source and again
        // before playing.
        val session = sessionStore.session.value
        // Learning and any speech stop first. The epoch is captured after stopSpeech's bump, so
        // only a later start or stop of speech moves it.
        stopLearning(keepReaderToken)
        stopSpeech()
        val epoch = speechEpoch
        val text = JsonFields.string("text", request)
        val onlineBudgetMs = JsonFields.longOr(request, "onlineBudgetMs", 0L)
        // With onlineBudgetMs 0 or less there is no deadline, and the unbounded fetch path below
        // is used.
        val deadline = SystemClock.elapsedRealtime() + onlineBudgetMs
        var lastError: Exception? = null
        // Sources are tried in order. The first one that yields a file is played, and the method
        // returns.
        for (source in JsonFields.array("sources", request)) {
            var file: File? = null
            try {
                sessionStore.ensureCurrent(session)
                if (epoch != speechEpoch) throw CancellationException("Playback changed")
                val cacheKey = JsonFields.string("cacheKey", source)
                val kind = JsonFields.string("kind", source)
                // A "file" source comes from an offline package. Any other kind is looked up in
                // the cache, and when an online budget is set that lookup is given only 100 ms.
                file = if (JsonFields.stringOr(source, "kind", "") == "file") {
                    (context.applicationContext as WelraNiaApplication).appContainer.offlinePackages
                        .resolveFile(session, JsonFields.string("packageId", source), JsonFields.string("uri", source))
                } else if (onlineBudgetMs <= 0L) {
                    withContext(Dispatchers.IO) { cacheStore.findCached(cacheKey) }
                } else {
                    withTimeoutOrNull(100L) {
                        withContext(Dispatchers.IO) { cacheStore.findCached(cacheKey) }
                    }
                }
                // A cachedOnly source that is not cached is skipped without fetching.
                if (file == null && JsonFields.bool("cachedOnly", source)) continue
                if (file == null) {
                    // A url source under a budget gets the smaller of the time left and half the
                    // budget. With a 3000 ms budget and 2000 ms left, it gets 1500 ms; with
                    // nothing left, the source is skipped.
                    if (onlineBudgetMs > 0L && kind == "url") {
                        val remainingMs = deadline - SystemClock.elapsedRealtime()
                        if (remainingMs <= 0L) continue
                        file = withTimeoutOrNull(Math.min(remainingMs, onlineBudgetMs / 2)) {
                            cacheStore.getOrFetch(cacheKey) { target ->
                                apiClient.downloadSpeech(session, kind, source, text, target)
                            }
                        }
                        if (file == null) {
                            DiagnosticLog.log("speech", "word_source_timeout", null)
                            continue
                        }
                    } else {
                        // Without a budget, or for a kind other than url, the fetch runs with no
                        // time limit.
                        file = cacheStore.getOrFetch(cacheKey) { target ->
                            apiClient.downloadSpeech(session, kind, source, text, target)
                        }
                    }
                }
                // Checked again after a fetch that may have taken long, so a changed session or a
                // newer speech request stops this one.
                sessionStore.ensureCurrent(session)
                if (epoch != speechEpoch) throw CancellationException("Playback changed")
                val awaitEnd = JsonFields.bool("awaitEnd", request)
                val speech: File = file
                withContext(Dispatchers.Main) {
                    // Recording the file lets stopSpeech release it back to the cache store later.
                    speechFile = speech
                    speechPlayer.setMediaItem(MediaItem.fromUri(Uri.fromFile(speech)))
                    speechPlayer.prepare()
                    speechPlayer.play()
                    onStart()
                    if (awaitEnd) {
                        // With awaitEnd this suspends until the speech ends. A playback error
                        // resumes it with that exception, and the catch below treats it as a
                        // failure of this source and tries the next one.
                        suspendCancellableCoroutine<Unit> { speechEndWaiter = it }
                    }
                    onEnd(true)
                }
                return
            } catch (e: CancellationException) {
                // Cancellation passes straight through, so it is never mistaken for a failed
                // source and the loop does not move on.
                throw e
            } catch (e: Exception) {
                lastError = e
                // A downloaded or cached file that failed is deleted, so it will not be served
                // again. Offline package files are kept.
                if (JsonFields.stringOr(source, "kind", "") != "file" && file != null) {
                    file.delete()
                }
            }
        }
        // When every source fails or is skipped, the last error is thrown. If none failed, a fixed
        // message is thrown instead.
        throw lastError ?: IllegalStateException("\u53d1\u97f3\u670d\u52a1\u4e0d\u53ef\u7528")
    }

    fun reportLearningProgress(isFinal: Boolean) {
        // Without a learning sink the call does nothing, and no final flag is kept for later.
        val sink = learningSink
        if (sink != null) {
            finalReportPending = finalReportPending || isFinal
            val job = progressJob
            // Only one report runs at a time. While one is running, a call only records whether a
            // final report is wanted, and that flag is sent with a further report once the running
            // one finishes.
            if (job == null || !job.isActive) {
                // The key is captured at launch, so every report in this loop goes out under the
                // session key of that moment.
                val key = sessionKey
                progressJob = scope.launch {
                    do {
                        val reportFinal = finalReportPending
                        finalReportPending = false
                        sink.report(learningItemId, key, reportFinal)
                    } while (finalReportPending)
                }
                return
            }
        }
    }

    fun setHighlight(range: IntRange?) {
        // Setting the same non-null range again is ignored. A null always clears the highlight and
        // notifies the listener.
        if (range != null && range == highlight?.range) {
            return
        }
        // A new range starts a fresh Highlight, with 0, null and an empty list in its other
        // fields.
        highlight = if (range != null) Highlight(range, 0L, null, emptyList()) else null
        highlightListener?.invoke(range)
    }

    fun setOnPlaybackInterrupted(callback: (() -> Unit)?) {
        onPlaybackInterrupted = callback
    }

    fun setMainMediaItem(item: MediaItem, startMs: Long) {
        // Replacing the main source ends any wait for a video surface.
        clearSurfaceWait()
        val localConfiguration = item.localConfiguration
        val cacheKey = localConfiguration?.customCacheKey
        // Keys starting with "video:" read through the video cache with the default upstream.
        if (cacheKey != null && cacheKey.startsWith("video:")) {
            player.setMediaSource(videoSourceFactory.createMediaSource(item), startMs)
            return
        }
        // Any other non-null key is treated as a podcast. It reads over the app's OkHttp client
        // through the never-evicting podcast cache.
        if (cacheKey != null) {
            val uriRef = AtomicReference(localConfiguration.uri)
            podcastUriRef = uriRef
            val upstream = DefaultDataSource.Factory(context, OkHttpDataSource.Factory(apiClient.httpClient))
            // Each open takes its URI from the shared reference rather than from the data spec, so
            // a new URI can be used without rebuilding the source.
            val resolving = ResolvingDataSource.Factory(upstream) { dataSpec: DataSpec -> dataSpec.withUri(uriRef.get()) }
            player.setMediaSource(createSourceFactory(podcastCache, resolving).createMediaSource(item), startMs)
            return
        }
        // With no cache key the item is played directly, with no cache.
        player.setMediaItem(item, startMs)
    }

    fun sourceKind(): String {
        // Order matters: the specific "youtube:" and "video:" prefixes are checked before the
        // catch-all non-null key, which counts as a podcast.
        if (player.currentMediaItem?.localConfiguration?.customCacheKey?.startsWith("youtube:") == true) {
            return "youtube_native"
        }
        if (player.currentMediaItem?.localConfiguration?.customCacheKey?.startsWith("video:") == true) {
            return "local_video"
        }
        if (player.currentMediaItem?.localConfiguration?.customCacheKey != null) {
            return "podcast"
        }
        return "other"
    }

    /** Pauses the reader while speech plays and resumes it afterwards if nothing else took over. */
    suspend fun speakWithReaderPause(request: JsonElement, onStart: () -> Unit, onEnd: (Boolean) -> Unit) {
        // The reader is paused only when speak will wait for the end; otherwise speak returns
        // before the speech finishes.
        val resumeReader = JsonFields.bool("resumeReader", request) && JsonFields.bool("awaitEnd", request)
        val holdToken: Any? = if (resumeReader) {
            val coordinator = readerResume
            // A pause is taken only if the reader feature is enabled and not already paused, and
            // either a hold is already in place or the reader was playing.
            if (coordinator.enabled && !coordinator.isReaderPaused() &&
                (coordinator.holdToken != null || coordinator.readerWasPlaying)
            ) {
                // A fresh object identifies this pause, so the finally block can tell whether the
                // hold is still its own.
                Any().also {
                    coordinator.holdToken = it
                    coordinator.setReaderPlaying(false)
                }
            } else {
                null
            }
        } else {
            null
        }
        try {
            // resumeReader is passed as keepReaderToken, so the stopLearning inside speak does not
            // clear the token just set.
            speak(request, onStart, onEnd, resumeReader)
        } finally {
            val coordinator = readerResume
            // The reader is resumed only if the token is still this call's. If another call
            // replaced it or stopLearning(false) cleared it, something else has taken over.
            if (holdToken != null && coordinator.holdToken === holdToken) {
                coordinator.holdToken = null
                coordinator.setReaderPlaying(true)
            }
        }
    }

    fun resetAll() {
        readerResume.reset()
        // Cancels read-ahead only if the prefetcher already exists, so the video cache is not
        // created just to cancel it.
        if (readAheadLazy.isInitialized()) {
            readAhead.cancel()
        }
        sessionBridge.reset()
        // Turns off looping before learning, listening, YouTube mode and speech are all stopped.
        player.repeatMode = Player.REPEAT_MODE_OFF
        stopLearning(false)
        resetListenSession()
        exitYouTubeMode()
        stopSpeech()
        highlight = null
    }

    fun stopSpeech() {
        // Releases speech focus and bumps speechEpoch before stopping the player. A speak still
        // fetching then gives up, and a waiter still suspended is cancelled.
        speechFocus.abandon()
        speechEpoch += 1L
        speechPlayer.stop()
        speechFile?.let { cacheStore.release(it) }
        speechFile = null
        speechEndWaiter?.cancel()
        speechEndWaiter = null
    }

    /**
     * A new key flushes the old session's time and restarts the count. The same key keeps the
     * counted time but takes the new reporter and resets the tick baseline.
     */
    fun beginListenSession(key: String, reporter: suspend (Triple<Long, Long, Long>) -> Unit) {
        if (sessionKey != key) {
            flushListenTime()
            listenedMs = 0L
            sessionKey = key
        }
        listenReporter = reporter
        lastTickAt = SystemClock.elapsedRealtime()
        lastPositionMs = activePlayer().currentPosition
        wasPlaying = activePlayer().isPlaying
    }

    /**
     * The item id and sink used by reportLearningProgress. resetListenSession clears both.
     */
    fun setLearningTarget(itemId: Long, sink: LearningProgressSink?) {
        learningItemId = itemId
        learningSink = sink
    }

    fun createSourceFactory(cache: Cache, upstream: DataSource.Factory): DefaultMediaSourceFactory {
        // FLAG_IGNORE_CACHE_ON_ERROR makes reads go to the upstream when the cache fails, instead
        // of failing playback.
        val cacheFactory = CacheDataSource.Factory()
            .setCache(cache)
            .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
            .setUpstreamDataSourceFactory(upstream)
        return DefaultMediaSourceFactory(context).setDataSourceFactory(cacheFactory)
    }

    fun isPlayingYouTube(key: String): Boolean = isYouTubeSourceActive(key)

    fun exitYouTubeMode() {
        // The epoch is bumped even when YouTube mode is off, so a load still running in
        // openYouTube sees itself as stale.
        youtubeEpoch += 1L
        if (youtubeActive) {
            resetListenSession()
            youtubeActive = false
            youtubePlayer.stopVideo()
            sessionBridge.onPlayerChanged?.invoke()
        }
    }

    fun setPrefetchLimits(maxItems: Int, maxBytes: Long, policy: JsonObject) {
        // The new policy takes effect at the next startPrefetch. Only maxItems of 0 or less
        // cancels a running prefetch at once; a byte limit of 0 only stops future starts.
        this.policy = policy
        prefetchMaxItems = maxItems
        prefetchMaxBytes = maxBytes
        if (maxItems <= 0) {
            if (readAheadLazy.isInitialized()) {
                readAhead.cancel()
            }
        }
    }

    fun resetListenSession() {
        // Flushes before the reporter is dropped, so time already counted is not lost.
        flushListenTime()
        listenReporter = null
        sessionKey = ""
        wasPlaying = false
        // Cancels a report still running and drops any final report that was waiting.
        progressJob?.cancel()
        progressJob = null
        finalReportPending = false
        learningSink = null
        learningItemId = 0L
        podcastUriRef = null
    }

    fun releaseSession() {
        // Unlike resetAll, this keeps YouTube mode, read-ahead and the reader state. It stops
        // learning and speech, flushes listen time and releases the media browser.
        stopLearning(false)
        flushListenTime()
        stopSpeech()
        highlight = null
        player.repeatMode = Player.REPEAT_MODE_OFF
        mediaBrowser?.release()
        mediaBrowser = null
    }

    private fun tickListenTime() {
        // Time counts only when a reporter exists and the previous tick saw playback. If playing
        // was seen at 10000 ms and the next tick comes at 10500 ms, 500 ms is added.
        val now = SystemClock.elapsedRealtime()
        if (listenReporter != null && wasPlaying) listenedMs += now - lastTickAt
        lastTickAt = now
        wasPlaying = activePlayer().isPlaying
    }

    fun flushListenTime() {
        // A final tick first adds the time up to now.
        tickListenTime()
        val reporter = listenReporter ?: return
        val position = activePlayer().currentPosition.coerceAtLeast(0L)
        val duration = activePlayer().duration.coerceAtLeast(0L)
        val listened = listenedMs
        listenedMs = 0L
        // The reporter runs on the scope, so the caller does not wait for it. The counter has
        // already been reset before it runs.
        scope.launch { reporter(Triple(position, duration, listened)) }
    }

    fun activePlayer(): Player {
        // While YouTube mode is on, position, play and pause commands and listen counting all
        // follow the web player instead of the main player.
        if (youtubeActive) {
            return youtubePlayer
        }
        return player
    }

    fun highlightRange(): IntRange? = highlight?.range

    fun isYouTubeSourceActive(key: String): Boolean {
        // True only if the key matches the last stream source and the main player has an item that
        // is neither idle nor ended, with no published error.
        if (youtubeKey == key) {
            if (player.currentMediaItem != null &&
                player.playbackState != Player.STATE_IDLE &&
                player.playbackState != Player.STATE_ENDED &&
                _playbackState.value.error == null
            ) {
                return true
            }
        }
        return false
    }

    fun clearSurfaceWait() {
        // A diagnostic is logged only when a wait was actually in progress. The flag is cleared
        // either way.
        if (_playbackState.value.waitingForSurface) {
            DiagnosticLog.log("player", "surface_wait", "native")
        }
        _playbackState.value = _playbackState.value.copy(waitingForSurface = false)
    }

    fun playUrl(startMs: Long, url: String, title: String?, cacheKey: String?) {
        exitYouTubeMode()
        player.volume = 1.0f
        // The same URL with the same cache key only seeks, keeping the prepared source and the
        // listen session.
        if (player.currentMediaItem?.localConfiguration?.uri?.toString() == url) {
            if (player.currentMediaItem?.localConfiguration?.customCacheKey == cacheKey) {
                player.seekTo(startMs)
                return
            }
        }
        // A different source ends the stream key, the listen session, learning and speech. The
        // steps are the same as stopSpeech, followed by the interruption callback.
        youtubeKey = null
        resetListenSession()
        learningEpoch += 1L
        learningActive = false
        speechFocus.abandon()
        speechEpoch += 1L
        speechPlayer.stop()
        speechFile?.let { cacheStore.release(it) }
        speechFile = null
        speechEndWaiter?.cancel()
        speechEndWaiter = null
        onPlaybackInterrupted?.invoke()
        highlight = null
        val item = MediaItem.Builder()
            .setUri(Uri.parse(url))
            .setCustomCacheKey(cacheKey)
            .setMediaMetadata(MediaMetadata.Builder().setTitle(title).build())
            .build()
        setMainMediaItem(item, startMs)
        DiagnosticLog.log("playback", "source_open", sourceKind())
        player.prepare()
        // Only "video:" keys start read-ahead, as a one-item group keyed by the cache key.
        if (cacheKey != null && cacheKey.startsWith("video:")) {
            startPrefetch(listOf(PrefetchItem(cacheKey, url, upstreamFactory)), cacheKey)
        }
        // Both published states have their error cleared, so a new source does not show the
        // previous failure.
        _playbackState.value = _playbackState.value.copy(error = null, statusMessage = null)
        state.value = state.value.copy(error = null)
    }

    @Throws(IOException::class)
    suspend fun openYouTube(videoId: String, title: String, posterUrl: String, language: String, startMs: Long): String {
        // Everything is reset, and the main player is stopped and emptied before the web player
        // takes over.
        resetAll()
        player.stop()
        player.clearMediaItems()
        // Publishes a zeroed loading state while the web player loads.
        _playbackState.value = PlaybackState(positionMs = 0L, durationMs = 0L, isPlaying = false, isLoading = true)
        val epoch = ++youtubeEpoch
        // The check passed to the load is true only until another openYouTube or exitYouTubeMode
        // bumps the epoch.
        val result = youtubePlayer.load(videoId, title, posterUrl, language, startMs) { epoch == youtubeEpoch }
        // Set once load returns. If load throws, YouTube mode stays off.
        youtubeActive = true
        sessionBridge.onPlayerChanged?.invoke()
        return result
    }

    fun playLocalFiles(video: File, audio: File?, videoMimeType: String, audioMimeType: String, title: String?, startMs: Long) {
        // Read-ahead is cancelled because local files do not use the stream cache.
        exitYouTubeMode()
        if (readAheadLazy.isInitialized()) {
            readAhead.cancel()
        }
        resetListenSession()
        // Play is held off while the old session and speech are torn down. The new source's
        // playWhenReady is not set here.
        player.playWhenReady = false
        stopSpeech()
        onPlaybackInterrupted?.invoke()
        youtubeKey = null
        highlight = null
        player.volume = 1.0f
        val factory = DefaultMediaSourceFactory(context)
        val videoSource = buildFileSource(factory, title, video, videoMimeType)
        val source = if (audio != null) {
            // A separate audio file is merged with the video into one source. The two true flags
            // align period offsets and clip both to a common duration.
            MergingMediaSource(true, true, videoSource, buildFileSource(factory, title, audio, audioMimeType))
        } else {
            videoSource
        }
        // Negative start positions are clamped to 0.
        player.setMediaSource(source, startMs.coerceAtLeast(0L))
        _playbackState.value = PlaybackState(positionMs = startMs.coerceAtLeast(0L), isLoading = true)
        state.value = state.value.copy(error = null)
        player.prepare()
    }

    fun playYouTubeStreams(startMs: Long, key: String, title: String?, source: JsonElement) {
        exitYouTubeMode()
        resetListenSession()
        learningEpoch += 1L
        learningActive = false
        player.playWhenReady = false
        stopSpeech()
        onPlaybackInterrupted?.invoke()
        player.volume = 1.0f
        val mediaRequest = JsonFields.child("mediaRequest", source)
        DiagnosticLog.log("playback", "source_open", "youtube")
        // Request headers from the "headers" object become plain strings, from each value's
        // primitive content.
        val headers = JsonFields.asObject(JsonFields.child("headers", mediaRequest))
            .mapValues { it.value.jsonPrimitive.content }
        val streamFactory = StreamDataSourceFactory(mediaRequest, this, headers, "playback")
        val cache = videoCache
        val prefetcher = readAhead
        // Each data source that playback opens is wrapped by the prefetcher, then read through the
        // video cache.
        val sourceFactory = createSourceFactory(cache, DataSource.Factory { prefetcher.wrap(streamFactory.createDataSource()) })
        var mediaSource: MediaSource = sourceFactory.createMediaSource(
            buildStreamItem(
                key,
                title,
                JsonFields.string("videoUrl", source),
                JsonFields.string("videoMimeType", source),
                JsonFields.string("videoFormatId", source),
                "video",
            ),
        )
        // Audio is optional. A blank or missing audioUrl plays the video stream alone.
        val audioUrl = JsonFields.stringOr(source, "audioUrl", "")
        if (!audioUrl.isBlank()) {
            mediaSource = MergingMediaSource(
                true,
                true,
                mediaSource,
                sourceFactory.createMediaSource(
                    buildStreamItem(
                        key,
                        title,
                        audioUrl,
                        JsonFields.string("audioMimeType", source),
                        JsonFields.string("audioFormatId", source),
                        "audio",
                    ),
                ),
            )
        }
        player.setMediaSource(mediaSource, startMs.coerceAtLeast(0L))
        // Set after the source is in place, so isYouTubeSourceActive can match this key.
        youtubeKey = key
        _playbackState.value = PlaybackState(positionMs = startMs.coerceAtLeast(0L), isLoading = true)
        state.value = state.value.copy(error = null)
        player.prepare()
        // The prefetch keys use the same key:track:format shape as buildStreamItem's cache keys.
        // The prefetch data sources are created with the "prefetch" tag instead of "playback".
        val videoItem = PrefetchItem(
            key + ":video:" + JsonFields.string("videoFormatId", source),
            JsonFields.string("videoUrl", source),
            StreamDataSourceFactory(mediaRequest, this, headers, "prefetch"),
        )
        val prefetchAudioUrl = if (audioUrl.isBlank()) null else audioUrl
        startPrefetch(
            listOfNotNull(
                videoItem,
                if (prefetchAudioUrl != null) {
                    PrefetchItem(
                        key + ":audio:" + JsonFields.string("audioFormatId", source),
                        prefetchAudioUrl,
                        StreamDataSourceFactory(mediaRequest, this, headers, "prefetch"),
                    )
                } else {
                    null
                },
            ),
            key,
        )
    }

    /** The HTTP client media reads go over (the podcast source and the YouTube stream sources). */
    val httpClient: okhttp3.OkHttpClient get() = apiClient.httpClient

    /** The media session service's view: reader mode, the reader's player and the change hook. */
    val playerState: PlayerSessionBridge get() = sessionBridge

    /** The player the session and the listen counter follow, read as a property by the service. */
    val activePlayer: Player get() = activePlayer()

    /** The published state under the media session service's name. */
    val uiState: StateFlow<PlaybackState> get() = _playbackState

    /** Whether the active player has a source prepared, so play can act (the service's play button). */
    val isReady: Boolean get() = activePlayer().playbackState != Player.STATE_IDLE

    /**
     * The "WelraNiaPlayer" module's command entry: name picks the controller call and payload is
     * its JSON argument object. The answer is what the JS promise gets (null for none).
     */
    suspend fun commandPlayer(epoch: String, name: String, payload: String): Any? {
        // A blank payload becomes an empty object, so commands with no arguments can still read
        // optional fields.
        val args: JsonElement = if (payload.isBlank()) JsonObject(emptyMap()) else Json.parseToJsonElement(payload)
        val startMs = JsonFields.longOr(args, "startMs", 0L)
        // Treats a blank or missing string field as absent.
        fun textOrNull(key: String): String? = JsonFields.stringOr(args, key, "").ifBlank { null }
        when (name) {
            "playUrl" -> playUrl(startMs, JsonFields.string("url", args), textOrNull("title"), textOrNull("cacheKey"))
            "playYouTubeStreams" ->
                playYouTubeStreams(startMs, JsonFields.string("key", args), textOrNull("title"), JsonFields.child("source", args))
            "playLocalFiles" -> playLocalFiles(
                File(JsonFields.string("video", args)),
                textOrNull("audio")?.let { File(it) },
                JsonFields.stringOr(args, "videoMimeType", ""),
                JsonFields.stringOr(args, "audioMimeType", ""),
                textOrNull("title"),
                startMs,
            )
            "openYouTube" -> return openYouTube(
                JsonFields.string("videoId", args),
                JsonFields.stringOr(args, "title", ""),
                JsonFields.stringOr(args, "posterUrl", ""),
                JsonFields.stringOr(args, "language", ""),
                startMs,
            )
            "exitYouTubeMode" -> exitYouTubeMode()
            "isPlayingYouTube" -> return isPlayingYouTube(JsonFields.string("key", args))
            "speak" -> {
                // Spoken through the reader-pause path, with no-op start and end callbacks. The
                // call returns null once speak finishes or throws.
                speakWithReaderPause(args, {}, {})
            }
            "stopSpeech" -> stopSpeech()
            "startLearningPlayback" -> startLearningPlayback()
            "stopLearning" -> stopLearning(JsonFields.bool("keepReaderToken", args))
            "reportLearningProgress" -> reportLearningProgress(JsonFields.bool("isFinal", args))
            "setPrefetchLimits" -> setPrefetchLimits(
                JsonFields.longOr(args, "maxItems", 0L).toInt(),
                JsonFields.longOr(args, "maxBytes", 0L),
                JsonFields.asObject(JsonFields.child("policy", args)),
            )
            "setHighlight" -> {
                // An empty or missing range object clears the highlight. Otherwise start and end
                // default to 0.
                val range = JsonFields.asObject(JsonFields.child("range", args))
                setHighlight(
                    if (range.isEmpty()) null
                    else JsonFields.longOr(range, "start", 0L).toInt()..JsonFields.longOr(range, "end", 0L).toInt(),
                )
            }
            "play" -> activePlayer().play()
            "pause" -> activePlayer().pause()
            "seekTo" -> activePlayer().seekTo(JsonFields.longOr(args, "positionMs", 0L))
            "setSpeed" -> activePlayer().setPlaybackSpeed(((args as? JsonObject)?.get("rate")?.jsonPrimitive?.content ?: "1").toFloat())
            "sourceKind" -> return sourceKind()
            "isPlaybackActive" -> return isPlaybackActive()
            "flushListenTime" -> flushListenTime()
            "resetListenSession" -> resetListenSession()
            "resetAll" -> resetAll()
            "releaseSession" -> releaseSession()
            "open", "configure", "close" -> pageCommand?.invoke(epoch, name, args)
            "setSourceKey" -> downloader.setSourceKey(JsonFields.string("key", args))
            "bind" -> downloader.bind(JsonFields.string("key", args), JsonFields.child("data", args))
            "onResult" -> downloader.onResult(JsonFields.string("key", args), JsonFields.child("result", args))
            "step" -> downloader.step(JsonFields.bool("next", args))
            "reset" -> downloader.reset()
            "loadSubtitles" -> return suspendCoroutineUninterceptedOrReturn { continuation ->
                ImportedSubtitleLoader.loadSubtitles(
                    ReactApplicationContext(context),
                    JsonFields.string("source", args),
                    JsonFields.array("parameters", args).map { it.jsonPrimitive.content.toInt() }.toIntArray(),
                    continuation,
                )
            }
            else -> throw IllegalArgumentException("Unknown player command: $name")
        }
        // Commands without an answer resolve with null.
        return null
    }

    // ── The player module's, the surfaces' and the media session service's names ──

    /** Pauses the embedded web player; the player module installs it. */
    var pauseEmbedded: (() -> Unit)? = null

    /** Runs the page's startup commands (open, configure, close) on the player module; the module installs it. */
    var pageCommand: ((epoch: String, name: String, args: JsonElement) -> Unit)? = null

    /** The state the player module forwards to JS ("playback" events) for the native player. */
    val state = MutableStateFlow(PlayerState())

    /** Until when (wall-clock ms) playback may go on in the background. */
    val backgroundUntil = MutableStateFlow(0L)

    /** Whether the media session service keeps the native player alive in the background. */
    var backgroundEnabled = false

    /** The loop the caption stepping runs (a range of the current source), or null. */
    var currentSource: SegmentCursor? = null
    /**
     * loop, loopBounds and loopRange all read through currentSource, so they are null whenever it
     * is.
     */
    val loop: SegmentCursor? get() = currentSource
    val loopBounds: LongRange? get() = currentSource?.range
    fun loopRange(): LongRange? = currentSource?.range

    private val panel = MediaPanel()

    /** The notification panel: its custom actions go to [MediaPanel.onAction], refresh rebuilds it. */
    fun mediaPanel(): MediaPanel = panel

    inner class MediaPanel {
        var onAction: ((JsonElement) -> Boolean)? = null

        /**
         * Rebuilding the panel is delegated to the session bridge's change hook. It is a no-op
         * while no hook is installed.
         */
        fun refresh() {
            sessionBridge.onPlayerChanged?.invoke()
        }
    }

    /** external: playback is driven from outside the player module (learning or reader audio). */
    class Status(val external: Boolean)

    /**
     * External means learning is on or the session bridge is in reader mode.
     */
    fun status(): Status = Status(learningActive || sessionBridge.readerMode)

    /** Starts or stops the media session service. */
    fun setServiceRunning(running: Boolean) {
        val intent = android.content.Intent(context, WelraNiaPlaybackService::class.java)
        /**
         * Stopping goes through stopService, so a service that was never started is unaffected.
         */
        if (running) context.startService(intent) else context.stopService(intent)
    }

    /** The player a native surface shows; the surface has come, so the wait for it ends. */
    fun acquire(): ExoPlayer {
        // Getting a player for a surface ends the surface wait and publishes surfaceReady on the
        // next event.
        clearSurfaceWait()
        return player
    }

    val exo: ExoPlayer get() = player

    init {
        // Feeds the state forwarded to JS on each batch of main-player events. surfaceReady is
        // true only while no surface wait is flagged.
        player.addListener(object : Player.Listener {
            override fun onEvents(changed: Player, events: Player.Events) {
                state.value = state.value.copy(
                    position = changed.currentPosition.coerceAtLeast(0L),
                    duration = changed.duration.coerceAtLeast(0L),
                    playing = changed.isPlaying,
                    buffering = changed.playbackState == Player.STATE_BUFFERING,
                    playWhenReady = changed.playWhenReady,
                    rate = changed.playbackParameters.speed.toDouble(),
                    ended = changed.playbackState == Player.STATE_ENDED,
                    surfaceReady = !_playbackState.value.waitingForSurface,
                )
            }

            override fun onPlayerError(error: PlaybackException) {
                // An error also clears buffering, so the UI does not keep showing a spinner.
                state.value = state.value.copy(buffering = false, error = error.message ?: error.errorCodeName)
            }
        })
    }

    /** The caption and sentence-step state of the current source (the service's notification buttons). */
    internal val downloader: CaptionController by lazy { CaptionController(context, this) }


    // ── The reader read-aloud session's names ──

    /** Set once the reader session has started this host's caption state. */
    var ready = false

    /** Ends what the controller itself plays (YouTube mode, listen session, learning) before the reader takes the player. */
    fun releasePlayer() {
        // YouTube mode ends first, so the listen flush and learning stop act on the main player
        // again.
        exitYouTubeMode()
        resetListenSession()
        stopLearning(false)
    }

    /** Stops speech and clears the highlight. */
    fun stopAll() {
        stopSpeech()
        highlight = null
    }

    /** Tells the media session service that the session's player state changed. */
    fun updateSession() {
        sessionBridge.onPlayerChanged?.invoke()
    }

    // ── The other build's names: its Java speech listeners and coroutine frames call these ──

    /** The speech player under the other build's names (its one-shot listeners remove themselves from it). */
    @JvmField val prefetchPlayer: z1.u_2 = z1.u_2(speechPlayer)
    /**
     * Both names refer to the same object.
     */
    @JvmField val preloadPlayer: z1.u_2 = prefetchPlayer

    /** The speech epoch (bumped by every start or stop of speech) under the other build's names. */
    val stopEpoch: Long get() = speechEpoch
    /**
     * Both names read speechEpoch, so they change together.
     */
    val sessionId: Long get() = speechEpoch

    /** The YouTube load epoch that openYouTube's isCurrent check compares, under the other build's name. */
    val requestCounter: Long get() = youtubeEpoch

    /** [speak] under the other build's name (PrepareContinuation is its frame). */
    suspend fun prepareSources(request: JsonElement, onStart: () -> Unit, onEnd: (Boolean) -> Unit, keepReaderToken: Boolean) =
        speak(request, onStart, onEnd, keepReaderToken)

    /** [speak] with only a start callback, the older form (LoadContinuation is its frame). */
    suspend fun resolveSource(request: JsonElement, onStart: () -> Unit) = speak(request, onStart, {}, false)

    /** [speakWithReaderPause] under the other build's name (RetryingContinuation is its frame). */
    suspend fun resumeOnReady(request: JsonElement, onStart: () -> Unit, onEnd: (Boolean) -> Unit) =
        speakWithReaderPause(request, onStart, onEnd)

    /** [sourceKind] under the other build's name (its progress writer logs it with a failure). */
    val sourceType: String get() = sourceKind()

    /** [state] under the other build's name (its progress writer sets the error there). */
    val _state: MutableStateFlow<PlayerState> get() = state

    // for ExerciseCommandHandler
    /** Set while an exercise records; the controller's player is paused when it starts. */
    var recordingActive = false
        private set

    fun setRecording(active: Boolean) {
        recordingActive = active
        // Pauses whichever player is active, the web player included. Clearing the flag resumes
        // nothing.
        if (active) activePlayer().pause()
    }

    /** Stops what the exercise plays on the speech player (its audio or a replayed clip). */
    fun release() = stopSpeech()

    // for PlatformCommandHandler
    /** Told of each spoken range (the speak command's progress events). */
    @Volatile
    var highlightListener: ((IntRange?) -> Unit)? = null

    /** What the media panel drives while the native player has it (the mediaPanelTarget command). */
    fun panelTarget(): JsonObject = app.http.call.JsonHelpers.jsonObjectOf(
        "target" to "player",
        "source" to sourceKind(),
        "playing" to activePlayer().isPlaying,
    )
}
