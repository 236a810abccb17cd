/*
 * Starts playback of a cached file for a session, giving up if the controller's stop epoch no
 * longer matches the one the task was created for. Before playback it cancels the previous wait,
 * releases the previous cache file, and marks this file as retained. Without autoPlay it returns
 * straight after starting. With autoPlay it attaches a state listener and an error observer, then
 * suspends in manager.cacheJob until resumed or cancelled.
 */
package app.media

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import java.io.File
import java.util.concurrent.CancellationException

internal class CachedPlaybackTask(
    private val manager: PlaybackController,
    private val item: Session,
    private val expectedId: Long,
    private val file: File,
    private val autoPlay: Boolean,
    private val onStart: PendingAction?,
    private val onError: ErrorAction?
) {
    suspend fun run(scope: CoroutineScope) {
        // History is recorded before the epoch check, so a superseded task still leaves its entry.
        manager.manager.history.record(item)
        // A mismatch means playback changed after the task was queued, and the throw happens
        // before any player or cache state is touched.
        if (expectedId != manager.stopEpoch) throw CancellationException("Playback changed")

        // Cancelling the previous wait runs its cancellation handler, which stops the player.
        manager.cacheJob?.cancel()
        manager.cacheFile?.let(manager.cacheStore::release)
        manager.cacheFile = file

        val cacheStore = manager.cacheStore
        // Entries in retainedNames are added only while holding the lock on cacheStore.entries.
        @Suppress("UNCHECKED_CAST")
        synchronized(cacheStore.entries as LinkedHashMap<*, *>) {
            (cacheStore.retainedNames as LinkedHashSet<String>).add(file.name)
        }
        val player = manager.prefetchPlayer
        val mediaItem = p1.i0_2.c(file.toURI().toString())
        player.H0(je.j0_2.y(mediaItem))
        player.a()

        if (!autoPlay) {
            player.V(true)
            return
        }

        val listener = onStart?.let {
            PlaybackStateListener(expectedId, manager, it).also(player.m::a)
        }
        val observeJob = onError?.let {
            scope.launch { observePlaybackProgress(manager, it) }
        }
        try {
            suspendCancellableCoroutine<Unit> { continuation ->
                manager.cacheJob = continuation
                // On cancellation the file is released here, because the finally block does not
                // release it.
                continuation.invokeOnCancellation {
                    player.stop()
                    manager.cacheStore.release(file)
                }
                player.V(true)
            }
        } finally {
            observeJob?.cancel()
            listener?.let(player::F0)
        }
    }
}
