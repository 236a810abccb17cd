package app.storage

import com.welrania.app.core.storage.AppDatabase
import java.time.Instant
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.longOrNull

/**
 * Where the player module saves web playback progress (its graph.database): a resume document, a
 * queued progress request for the sync worker, and a playback receipt in sync.receipts, written
 * in one storage transaction.
 */
class PlaybackProgressStore(private val database: AppDatabase, private val storage: LocalStorage) {

    suspend fun <T> withTransaction(block: suspend () -> T): T = storage.transaction(block)

    /**
     * [progress] is the descriptor's progress block: resume {namespace, id}, the request's method
     * (PUT when missing), path, body and policy, and the receipt's source and mode. playedMs is
     * capped at the descriptor's runtimePolicy.playback.progressMaxMs (0 when missing).
     */
    suspend fun saveProgress(
        session: Session,
        descriptor: JsonElement,
        progress: JsonElement,
        positionMs: Long,
        durationMs: Long,
        playedMs: Long,
        id: String,
    ) {
        val scope = session.scopeKey()
        val resume = progress.child("resume")
        // A resume document is written only when resume carries a non-blank namespace.
        if (resume.text("namespace").isNotBlank()) {
            storage.storeEntry(
                scope,
                resume.text("namespace"),
                resume.text("id"),
                JsonObject(
                    mapOf(
                        "positionMs" to JsonPrimitive(positionMs),
                        "durationMs" to JsonPrimitive(durationMs),
                        "audioRevision" to JsonPrimitive(progress.child("body").text("audioRevision")),
                        "updatedAt" to JsonPrimitive(System.currentTimeMillis()),
                    ),
                ),
            )
        }
        val maxMs = descriptor.child("runtimePolicy").child("playback").number("progressMaxMs")
        val played = playedMs.coerceIn(0L, maxMs)
        val path = progress.text("path")
        if (path.isNotBlank()) {
            val method = progress.text("method").ifBlank { "PUT" }
            val body = JsonObject(
                (progress.child("body") as? JsonObject).orEmpty() + mapOf(
                    "positionMs" to JsonPrimitive(positionMs),
                    "durationMs" to JsonPrimitive(durationMs),
                    "playedMs" to JsonPrimitive(played),
                ),
            )
            withContext(Dispatchers.IO) {
                database.openHelper.writableDatabase.execSQL(
                    "INSERT OR REPLACE INTO `outbox` (`id`,`scope`,`method`,`path`,`body`,`created`) VALUES (?,?,?,?,?,?)",
                    arrayOf<Any?>(id, scope, method, path, body.toString(), System.currentTimeMillis()),
                )
            }
            // The request's retry policy, where the sync worker looks it up by request id.
            val policy = progress.child("policy")
            if (policy is JsonObject && policy.isNotEmpty()) storage.storeEntry(scope, "sync.policies", id, policy)
        }
        // A playback receipt is recorded only for positive played time.
        if (playedMs <= 0L) return
        val receipt = JsonObject(
            mapOf(
                "id" to JsonPrimitive(id),
                "kind" to JsonPrimitive("playback"),
                "eventId" to JsonPrimitive(UUID.randomUUID().toString()),
                "source" to progress.child("source"),
                "position" to JsonPrimitive(positionMs),
                "elapsed" to JsonPrimitive(played),
                "mode" to JsonPrimitive(progress.text("mode").ifBlank { "normal" }),
                "at" to JsonPrimitive(Instant.now().toString()),
            ),
        )
        storage.storeEntry(scope, "sync.receipts", id, receipt)
    }

    private fun JsonElement.child(key: String): JsonElement = (this as? JsonObject)?.get(key) ?: JsonNull

    private fun JsonElement.text(key: String): String =
        ((this as? JsonObject)?.get(key) as? JsonPrimitive)?.takeIf { it.isString }?.content ?: ""

    private fun JsonElement.number(key: String): Long =
        ((this as? JsonObject)?.get(key) as? JsonPrimitive)?.takeIf { !it.isString }?.longOrNull ?: 0L
}
