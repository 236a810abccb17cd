package app.storage

/**
 * Where the player module saves web playback progress (its graph.database): writeProgress runs
 * syncPlayback (the resume document, the queued progress request for the sync worker and the
 * playback receipt in sync.receipts) in one storage transaction.
 */
class PlaybackProgressStore(private val storage: LocalStorage) {

    suspend fun <T> withTransaction(block: suspend () -> T): T = storage.transaction(block)
}
