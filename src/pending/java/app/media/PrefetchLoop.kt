/*
 * Fills a media cache for a list of tracks in the background, one track at a time, and waits
 * whenever the controller is open or has active users. Each pass adds up the cached bytes across
 * all tracks and stops once that total is within the configured margin of the byte ceiling.
 * Otherwise it walks the tracks, skips those already fully cached, and runs a CacheWriter from the
 * first uncached position. The position reached for each key is kept between passes. The current
 * writer is published on the controller while it runs. The loop ends on cancellation, on a change
 * of the controller's generation, or when every track is complete or has failed.
 */
package app.media

import android.net.Uri
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.CacheWriter
import androidx.media3.datasource.cache.ContentMetadata
import app.diagnostics.DiagnosticLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.yield
import java.io.InterruptedIOException
import kotlin.jvm.internal.Ref

internal class PrefetchLoop(
    private val session: CacheController,
    private val generation: Int,
    private val entries: List<TrackKey>,
    private val targetBytes: Long,
    private val maxBytes: Long,
    private val configureDataSource: Long,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Keys counted as done, either fully cached or failed; the outer loop exits once this
        // holds every entry.
        val pendingCompletions = LinkedHashSet<String>()
        // Resume offsets per key, carried across passes and used when the controller holds no
        // stored position.
        val pendingPositions = LinkedHashMap<String, Long>()
        var failed = false
        synchronized(session.cache) { session.eviction.e(session.cache, 0L) }
        DiagnosticLog.logFields("video_cache", "started", null)
        while (scope.isActive && generation == session.generation && pendingCompletions.size < entries.size) {
            if (session.open || session.activeCount.get() > 0) {
                delay(targetBytes)
                continue
            }
            val cachedBytes = entries.sumOf { entry ->
                session.cache.getCachedSpans(entry.key).sumOf { it.length }
            }
            // Example: with maxBytes 100 MB and a margin of 5 MB, prefetching stops once 95 MB of
            // these tracks are cached.
            if (cachedBytes >= maxBytes - configureDataSource) break
            for (entry in entries) {
                // Checked again for each track, so that playback starting or a generation change
                // between tracks ends the pass early.
                if (!scope.isActive || generation != session.generation || session.open || session.activeCount.get() > 0) break
                if (entry.key in pendingCompletions) continue
                val knownLength = ContentMetadata.getContentLength(session.cache.getContentMetadata(entry.key))
                // A position stored on the controller comes first and is consumed by remove, so it
                // is used only once; after that comes the offset from an earlier pass, then zero.
                val knownPosition = session.entries.remove(entry.key)
                    ?: pendingPositions[entry.key]
                    ?: 0L
                var position = knownPosition
                // A length of -1 means the length is unknown, so the writer starts at the known
                // position without scanning for gaps.
                if (knownLength != -1L) {
                    position = knownPosition.coerceIn(0, knownLength)
                    // Steps over contiguous cached spans. Example: with a length of 1000, bytes
                    // 0–400 cached and a start at 0, the loop stops at 400 and the download begins
                    // there.
                    while (position < knownLength) {
                        val cachedChunkBytes = session.cache.getCachedLength(entry.key, position, knownLength - position)
                        if (cachedChunkBytes <= 0L) break
                        position += cachedChunkBytes
                    }
                    if (position == knownLength) {
                        // Reached the end; check the whole file from the start for gaps.
                        position = 0L
                        while (position < knownLength) {
                            val uncachedChunkBytes = session.cache.getCachedLength(entry.key, position, knownLength - position)
                            if (uncachedChunkBytes <= 0L) break
                            position += uncachedChunkBytes
                        }
                    }
                    if (position == knownLength) {
                        pendingCompletions.add(entry.key)
                        continue
                    }
                }
                val request = DataSpec.Builder()
                    .setUri(Uri.parse(entry.url))
                    .setHttpRequestHeaders(emptyMap<String, String>().toMap())
                    .setPosition(position)
                    .setKey(entry.key)
                    .build()
                val readData = CacheDataSource(
                    session.cache,
                    entry.upstream?.createDataSource(),
                    CacheDataSource.FLAG_BLOCK_ON_CACHE,
                )
                val downloaded = Ref.LongRef()
                val next = Ref.ObjectRef<CacheWriter>()
                val writer = CacheWriter(
                    readData,
                    request,
                    ByteArray(65536),
                    ProgressTracker(downloaded, configureDataSource, session, generation, next),
                )
                // The progress tracker gets the writer through this ref, because the ref can only
                // be filled after the writer is built.
                next.element = writer
                session.pendingLoad = writer
                try {
                    writer.cache()
                } catch (ignored: InterruptedIOException) {
                    // Cancelled; the reached position is kept for the next pass.
                } catch (cause: Exception) {
                    // Errors after cancellation or a generation change are neither logged nor
                    // counted. A real failure marks the track done so it is not retried.
                    if (generation == session.generation && scope.isActive) {
                        DiagnosticLog.logErrorWithDefaults("video_cache", "prefetch", cause, null, 24)
                        pendingCompletions.add(entry.key)
                        failed = true
                    }
                } finally {
                    // Cleared only if no newer writer has taken its place.
                    if (session.pendingLoad === writer) session.pendingLoad = null
                }
                // Runs after success, cancellation or failure alike, so the next pass resumes
                // after the bytes the tracker counted.
                pendingPositions[entry.key] = position + downloaded.element
            }
            yield()
        }
        if (generation == session.generation && !failed && pendingCompletions.size == entries.size) {
            DiagnosticLog.logFields("video_cache", "complete", null)
        }
    }
}
