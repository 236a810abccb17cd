package app.dispatch

import java.io.File
import java.security.MessageDigest
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * The speech audio cache: one file per cache key in [directory]. A file handed to the player is
 * held until [release]; the recorded size follows the files written under [mutex].
 */
class CacheRunner(val directory: File) {
    val mutex = Mutex()
    private val size = AtomicLong()
    private val held: MutableSet<String> = ConcurrentHashMap.newKeySet()

    // for TaggedHolder: the name also stands for Media3's MediaCodecAdapter.Configuration (codec info in
    // primary, media format in secondary, codec helper, surface, crypto) and OkHttp's WebSocket call
    // (request URL in primary).
    @JvmField var primary: Any? = null
    @JvmField var secondary: Any? = null
    @JvmField var codecHelper: Any? = null
    @JvmField var surface: Any? = null
    @JvmField var mediaCrypto: Any? = null

    fun recordSize(bytes: Long) {
        size.addAndGet(bytes)
    }

    /** The cached file of the key, with its modified time refreshed, or null if none is cached. */
    fun findCached(cacheKey: String): File? {
        val file = fileFor(cacheKey)
        if (!file.isFile) return null
        file.setLastModified(System.currentTimeMillis())
        held.add(file.name)
        return file
    }

    /** The cached file of the key, fetched into a temporary file first when it is not cached. */
    suspend fun getOrFetch(cacheKey: String, fetch: suspend (File) -> Unit): File {
        findCached(cacheKey)?.let { return it }
        val file = fileFor(cacheKey)
        val temporary = File(directory, file.name + "." + java.util.UUID.randomUUID() + ".tmp")
        try {
            withContext(Dispatchers.IO) { directory.mkdirs() }
            fetch(temporary)
            mutex.withLock {
                // A failed rename throws IllegalStateException and the temporary file is removed.
                if (!file.isFile) {
                    check(temporary.renameTo(file))
                    recordSize(file.length())
                }
            }
        } finally {
            temporary.delete()
        }
        held.add(file.name)
        return file
    }

    /** The player is done with the file; it stays cached. */
    fun release(file: File) {
        held.remove(file.name)
    }

    private fun fileFor(cacheKey: String): File {
        // Hashing the key keeps any characters in it out of the file name.
        val digest = MessageDigest.getInstance("SHA-256").digest(cacheKey.toByteArray(Charsets.UTF_8))
        return File(directory, digest.joinToString("") { "%02x".format(it) })
    }

    // for TaskRunner: kind 19 reads this class as Media3's DefaultAnalyticsCollector.MediaPeriodQueueTracker.
    @JvmField var mediaPeriods: Any? = null
    @JvmField var playingPeriod: Any? = null
    @JvmField var readingPeriod: Any? = null
    @JvmField var currentPeriod: Any? = null
    @JvmField var period: Any? = app.playback.PeriodInfo(androidx.media3.common.Timeline.Period())
    @JvmField var timeline: androidx.media3.common.Timeline? = null

    fun updateTimeline(timeline: androidx.media3.common.Timeline) {
        this.timeline = timeline
    }

    // for SyncStepContinuation: the queue of each key's steps.
    private val syncStates = ConcurrentHashMap<String, app.storage.SyncState>()

    companion object {
        /**
         * One step of [key]'s work: [block] runs under the key's own queue, so steps of one key
         * run one at a time while other keys go on. (Its continuation frame is
         * app.storage.SyncStepContinuation.)
         */
        @JvmStatic
        suspend fun runSyncStep(runner: CacheRunner, block: suspend () -> Any?, key: String): Any? {
            val state = runner.syncStates.getOrPut(key) { app.storage.SyncState() }
            return state.queue.withLock { block() }
        }

        /** The queued period the player is in now, matched by period uid and ad position. */
        @JvmStatic
        fun findCurrentPeriod(
            player: app.playback.PlayerHandle,
            queue: app.ui.PlaybackFlows<*>,
            playing: app.source.PeriodId?,
            period: app.playback.PeriodInfo,
        ): app.source.PeriodId? {
            val real = player.real
            val timeline = real.currentTimeline
            val periodIndex = real.currentPeriodIndex
            val periodUid = if (timeline.isEmpty) null else timeline.getUidOfPeriod(periodIndex)
            val nextAdGroupIndex = if (real.isPlayingAd || timeline.isEmpty) {
                androidx.media3.common.C.INDEX_UNSET
            } else {
                timeline.getPeriod(periodIndex, period.real).getAdGroupIndexAfterPositionUs(
                    androidx.media3.common.util.Util.msToUs(real.currentPosition) - period.real.positionInWindowUs,
                )
            }
            fun matches(id: app.source.PeriodId): Boolean {
                if (id.real.periodUid != periodUid) return false
                return if (real.isPlayingAd) {
                    id.real.adGroupIndex == real.currentAdGroupIndex && id.real.adIndexInAdGroup == real.currentAdIndexInAdGroup
                } else {
                    id.real.adGroupIndex == androidx.media3.common.C.INDEX_UNSET && id.real.nextAdGroupIndex == nextAdGroupIndex
                }
            }
            for (id in queue) {
                if (matches(id as app.source.PeriodId)) return id
            }
            if (queue.isEmpty() && playing != null && matches(playing)) return playing
            return null
        }
    }

    // for OfflineStore (downloadAsset): the shared cache of word:/speech: keys
    /** Copies the cached file of the key into [target]; false when the key is not cached. */
    fun restoreInto(cacheKey: String, target: File): Boolean {
        val cached = findCached(cacheKey) ?: return false
        try {
            cached.copyTo(target, overwrite = true)
        } finally {
            release(cached)
        }
        return true
    }

    /** Keeps a copy of the file [source] gives under the key, unless the key is cached already. */
    suspend fun store(cacheKey: String, source: () -> File) {
        release(getOrFetch(cacheKey) { temporary -> source().copyTo(temporary, overwrite = true) })
    }
}
