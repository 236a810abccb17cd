/*
 * Persists one playback progress snapshot through up to three independent writes, each chosen by
 * fields of the request. A non-blank resume namespace writes a resume document, a non-blank path
 * queues a pending operation, and a positive elapsed time writes a sync receipt. Every write is
 * keyed by the session's pairKey. The steps run in order without a shared transaction, so an
 * exception in one stops the later ones but leaves earlier writes in place.
 */
package com.welrania.app.feature.learning

import app.api.JsonUtils
import app.storage.PendingOperation
import app.storage.Session
import app.util.MathUtil
import java.time.Instant
import java.util.UUID
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject

internal class PlaybackSyncTask(
    private val request: JsonElement,
    private val playerModule: PlayerModule,
    private val session: Session,
    private val positionMs: Long,
    private val durationMs: Long,
    private val itemId: String,
    private val elapsedMs: Long,
    private val runtimeConfig: JsonElement,
) {
    suspend fun run() {
        val resume = JsonUtils.getJsonObject("resume", request)
        // The namespace is tested with a defaulted read, then read again with the required
        // accessor once it is known to be present.
        if (JsonUtils.getJsonString(resume, "namespace", "").isNotBlank()) {
            playerModule.graph.database.createDocument(
                session.pairKey(), JsonUtils.getRequiredString("namespace", resume), JsonUtils.getRequiredString("id", resume), JsonUtils.jsonObjectOf(
                    "positionMs" to positionMs,
                    "durationMs" to durationMs,
                    "audioRevision" to JsonUtils.getJsonString(JsonUtils.getJsonObject("body", request), "audioRevision", ""),
                    "updatedAt" to System.currentTimeMillis(),
                )
            )
        }
        if (JsonUtils.getJsonString(request, "path", "").isNotBlank()) {
            val database = playerModule.graph.database
            // There is exactly one operation, with itemId as its id, and it is upserted inside a
            // transaction together with the request's policy object.
            val operations = listOf(
                PendingOperation(
                    id = itemId,
                    accountId = session.pairKey(),
                    method = JsonUtils.getJsonString(request, "method", "PUT"),
                    path = JsonUtils.getJsonString(request, "path", ""),
                    bodyJson = JsonUtils.withJsonFields(
                        JsonUtils.getJsonObject("body", request),
                        "positionMs" to positionMs,
                        "durationMs" to durationMs,
                        "playedMs" to MathUtil.clamp(
                            elapsedMs,
                            0,
                            JsonUtils.getJsonLong(JsonUtils.getJsonObject("playback", JsonUtils.getJsonObject("runtimePolicy", runtimeConfig)), "progressMaxMs", 0),
                        ),
                    ).toString(),
                    createdAt = System.currentTimeMillis(),
                )
            )
            val policy = JsonUtils.getJsonObject("policy", request)
            database.withTransaction {
                database.upsertPendingOperations(operations, policy)
            }
        }
        // A zero or negative elapsed time writes no receipt.
        if (elapsedMs > 0) {
            val source = JsonUtils.withJsonFields(JsonUtils.getJsonObject("source", request).jsonObject, "durationMs" to durationMs)
            val receipt = JsonUtils.jsonObjectOf(
                "id" to itemId, "kind" to "playback", "eventId" to UUID.randomUUID().toString(), "source" to source,
                "position" to positionMs,
                "elapsed" to MathUtil.clamp(elapsedMs, 0, JsonUtils.getJsonLong(JsonUtils.getJsonObject("playback", JsonUtils.getJsonObject("runtimePolicy", runtimeConfig)), "progressMaxMs", 0)),
                "foreground" to playerModule.foreground, "mode" to JsonUtils.getJsonString(request, "mode", "normal"), "at" to Instant.now().toString()
            )
            // The document id is read back from the receipt, so it equals itemId.
            playerModule.graph.database.createDocument(session.pairKey(), "sync.receipts", JsonUtils.getRequiredString("id", receipt), receipt)
        }
    }
}
