/*
 * Prefetches each track's video into a shared cache from a coroutine, and stops when the coroutine
 * is cancelled or the manager's generation no longer matches `token`. Each pass first waits while
 * the manager is open or its counter is positive. It then sums the cached span sizes against the
 * byte budget. For each unfinished track, it works out a resume position and streams from there
 * through a cache-writing data source. Progress is kept per key in `offsets`, so a track that is
 * interrupted resumes where it stopped on a later pass.
 */
package app.media

import android.net.Uri
import app.diagnostics.DiagnosticLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.yield
import java.io.InterruptedIOException
import java.util.Collections
import kotlin.jvm.internal.Ref

internal suspend fun CoroutineScope.videoPrefetchJob(manager: CacheManager, token: Int, ranges: List<Track>, retryDelayMs: Long, maxCacheBytes: Long, reserveBytes: Long) {
    val completed = mutableSetOf<String>(); val offsets = mutableMapOf<String, Long>(); var failed = false
    synchronized(manager.cache) { manager.evictor.e(manager.cache, 0L) }; DiagnosticLog.logEvent("video_cache", "started")
    // Ends when the job is cancelled, a newer generation replaces `token`, or every key is
    // completed.
    while (isActive && token == manager.generation && completed.size < ranges.size) {
        // Polls every `retryDelayMs` until the manager is closed and its counter is zero.
        if (manager.open || manager.counter.get() > 0) {
            delay(retryDelayMs); continue
        }
        var buffered = 0L
        for (range in ranges) {
            for (span in (manager.cache as t1.w_2).h(range.key)) buffered += span.m
        }
        // Prefetching stops once the cached bytes leave less than the reserve free
        if (buffered >= maxCacheBytes - reserveBytes) break
        for (range in ranges) {
            if (!isActive || token != manager.generation || manager.open || manager.counter.get() > 0) break
            if (range.key in completed) continue
            val length = t1.q_2.a((manager.cache as t1.w_2).i(range.key))
            // A stored manager entry wins and is consumed once, then the offset saved here, then
            // zero.
            var position = manager.entries.remove(range.key) ?: offsets[range.key] ?: 0L
            var covered = false
            if (length != -1L) {
                position = position.coerceIn(0, length)
                while (position < length) {
                    val spanLength = (manager.cache as t1.w_2).g(position, length - position, range.key); if (spanLength <= 0) break
                    position += spanLength
                }
                // Reaching the end from a resume point triggers a rescan from 0. For example, with
                // length 100, resuming at 60 may reach 100, but a gap at 0 leaves position 0, and
                // the download restarts there.
                if (position == length) { position = 0; while (position < length) {
                    val spanLength = (manager.cache as t1.w_2).g(position, length - position, range.key); if (spanLength <= 0) break
                    position += spanLength
                } }
                if (position == length) { completed += range.key; covered = true }
            }
            if (covered) continue
            val uri = Uri.parse(range.url)
            p1.f_2.i("The uri must be set.", uri)
            val dataSpec = s1.m(uri, 0L, 1, null, Collections.emptyMap<String, String>(), position, -1L, range.key, 0)
            val cache = manager.cache
            val upstream = range.upstream?.j()
            val sink = if (upstream == null) null else t1.d_2(cache)
            val dataSource = t1.e_2(cache, upstream, s1.u_2(false), sink, 1, null)
            val written = Ref.LongRef()
            // An `ObjectRef` lets the listener hold the writer before it is constructed.
            val next = Ref.ObjectRef<t1.k_2>()
            val buffer = ByteArray(65536)
            next.element = t1.k_2(dataSource, dataSpec, buffer, PrefetchProgressListener(written, reserveBytes, manager, token, next))
            manager.activeWriter = next.element
            try {
                next.element.a()
            } catch (_: InterruptedIOException) {
            } catch (error: Exception) {
                // Stale or cancelled jobs neither log nor mark failure; an
                // `InterruptedIOException` leaves the key pending for retry.
                if (token == manager.generation && isActive) { DiagnosticLog.logError("video_cache", "prefetch", error); failed = true; completed += range.key }
            } finally {
                // Clears the slot only if no other writer has replaced it.
                if (manager.activeWriter === next.element) manager.activeWriter = null
            }
            // For example, a start of 40 with 25 bytes written resumes at 65.
            offsets[range.key] = position + written.element
        }
        yield()
    }
    if (token == manager.generation && !failed && completed.size == ranges.size) DiagnosticLog.logEvent("video_cache", "complete")
}
