package app.media

import android.net.Uri
import androidx.media3.common.C
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.TransferListener
import androidx.media3.datasource.cache.Cache
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.CacheWriter
import androidx.media3.datasource.cache.ContentMetadata
import java.io.InterruptedIOException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.yield

/**
 * Reads video streams ahead into the video cache while the player does not read. The player's
 * reads go through [wrap], which pauses the read-ahead and cancels the running writer; the
 * read-ahead goes on from where each stream's last read stopped.
 */
@UnstableApi
class ReadAheadPrefetcher(val cache: Cache) {
    class Budget {
        var group = ""
        var maxItems = 0
        var maxBytes = 0L
    }

    @Volatile var paused = true
    @Volatile var writer: CacheWriter? = null
    @Volatile var generation = 0
    val budget = Budget()
    val completedKeys: MutableSet<String> = ConcurrentHashMap.newKeySet()
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    var job: Job? = null
    private val activeReads = AtomicInteger()
    private val readPositions = ConcurrentHashMap<String, Long>()

    /** Stops the running writer and job; holders of an older generation see their work is stale. */
    fun cancel() {
        generation++
        writer?.cancel()
        job?.cancel()
        job = null
    }

    fun wrap(upstream: DataSource): DataSource = PlayerRead(upstream)

    suspend fun prefetch(generation: Int, items: List<PrefetchItem>, waitMs: Long, maxBytes: Long, chunkBytes: Long) {
        val entries = items.take(budget.maxItems)
        val done = LinkedHashSet<String>()
        val reached = HashMap<String, Long>()
        while (currentCoroutineContext().isActive && generation == this.generation && done.size < entries.size) {
            if (paused || activeReads.get() > 0) {
                // The player reads or has just read: wait, and go on once a wait passed without reads.
                // At least 1 ms, so a zero wait from the policy does not spin.
                delay(waitMs.coerceAtLeast(1L))
                if (activeReads.get() == 0) paused = false
                continue
            }
            val cachedBytes = entries.sumOf { cache.getCachedBytes(it.key, 0L, C.LENGTH_UNSET.toLong()) }
            if (cachedBytes >= maxBytes) break
            for (entry in entries) {
                if (!currentCoroutineContext().isActive || generation != this.generation || paused || activeReads.get() > 0) break
                if (entry.key in done) continue
                val length = ContentMetadata.getContentLength(cache.getContentMetadata(entry.key))
                var position = readPositions.remove(entry.key) ?: reached[entry.key] ?: 0L
                if (length != C.LENGTH_UNSET.toLong()) {
                    position = firstGap(entry.key, position.coerceIn(0L, length), length)
                    // Cached to the end: the whole stream is checked from the start for gaps.
                    if (position == length) position = firstGap(entry.key, 0L, length)
                    if (position == length) {
                        done.add(entry.key)
                        completedKeys.add(entry.key)
                        continue
                    }
                }
                val request = DataSpec.Builder()
                    .setUri(Uri.parse(entry.url))
                    .setPosition(position)
                    .setLength(if (chunkBytes > 0L) chunkBytes else C.LENGTH_UNSET.toLong())
                    .setKey(entry.key)
                    .build()
                // Reads wait on a locked cache span instead of bypassing the cache.
                val source = CacheDataSource(cache, entry.factory.createDataSource(), CacheDataSource.FLAG_BLOCK_ON_CACHE)
                var written = 0L
                val current = CacheWriter(source, request, null) { _, bytesCached, _ -> written = bytesCached }
                writer = current
                try {
                    current.cache()
                } catch (ignored: InterruptedIOException) {
                    // Cancelled; the reached position is kept for the next pass.
                } catch (cause: Exception) {
                    // A failed stream is not retried in this run.
                    if (generation == this.generation && currentCoroutineContext().isActive) done.add(entry.key)
                } finally {
                    if (writer === current) writer = null
                }
                reached[entry.key] = position + written
            }
            yield()
        }
    }

    private fun firstGap(key: String, from: Long, length: Long): Long {
        var position = from
        while (position < length) {
            val cached = cache.getCachedLength(key, position, length - position)
            // A non-positive result means no data at this position.
            if (cached <= 0L) break
            position += cached
        }
        return position
    }

    /** A player read: pauses the read-ahead while open and records how far each stream was read. */
    private inner class PlayerRead(private val upstream: DataSource) : DataSource {
        private var key: String? = null
        private var position = 0L
        private var counted = false

        override fun addTransferListener(transferListener: TransferListener) = upstream.addTransferListener(transferListener)

        override fun open(dataSpec: DataSpec): Long {
            key = dataSpec.key
            position = dataSpec.position
            counted = true
            activeReads.incrementAndGet()
            paused = true
            writer?.cancel()
            key?.let { readPositions[it] = position }
            return upstream.open(dataSpec)
        }

        override fun read(buffer: ByteArray, offset: Int, length: Int): Int {
            val read = upstream.read(buffer, offset, length)
            if (read > 0) {
                position += read
                key?.let { readPositions[it] = position }
            }
            return read
        }

        override fun getUri(): Uri? = upstream.uri

        override fun getResponseHeaders(): Map<String, List<String>> = upstream.responseHeaders

        override fun close() {
            try {
                upstream.close()
            } finally {
                if (counted) {
                    counted = false
                    activeReads.decrementAndGet()
                }
            }
        }
    }
}
