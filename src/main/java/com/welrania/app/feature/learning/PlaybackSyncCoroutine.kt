/*
 * Records one playback update in up to three places, each keyed by session.scopeKey(). First, a
 * resume document under the payload's resume namespace and id. Second, a queued request built from
 * the payload's method, path and body. Third, a receipt document in "sync.receipts". The request
 * and the receipt both clamp playedMs to the runtime policy's playback.progressMaxMs, and the
 * receipt is written only when playedMs is positive.
 */
package com.welrania.app.feature.learning

import app.http.call.JsonHelpers
import app.storage.QueuedRequest
import app.storage.Session
import java.time.Instant
import java.util.UUID
import kotlinx.serialization.json.JsonElement

internal suspend fun PlayerModule.syncPlayback(
    session: Session,
    payload: JsonElement,
    positionMs: Long,
    durationMs: Long,
    id: String,
    playedMs: Long,
    policy: JsonElement,
) {
    val resume = JsonHelpers.getObject("resume", payload)
    // The resume document is written only when resume has a non-blank namespace; audioRevision
    // falls back to an empty string when body has none.
    if (!JsonHelpers.getStringOrDefault(resume, "namespace", "").isBlank()) {
        graph.repository.putDocument(
            session.scopeKey(),
            JsonHelpers.getString("namespace", resume),
            JsonHelpers.getString("id", resume),
            JsonHelpers.jsonObjectOf(
                "positionMs" to positionMs,
                "durationMs" to durationMs,
                "audioRevision" to
                    JsonHelpers.getStringOrDefault(JsonHelpers.getObject("body", payload), "audioRevision", ""),
                "updatedAt" to System.currentTimeMillis(),
            ),
        )
    }

    val store = graph.repository
    val requestEpoch = session.scopeKey()
    val method = JsonHelpers.getStringOrDefault(payload, "method", "PUT")
    val path = JsonHelpers.getStringOrDefault(payload, "path", "")
    val body = JsonHelpers.getObject("body", payload)
    // Without progressMaxMs this defaults to 0, so coerceIn(0, 0) sends playedMs as 0. With
    // progressMaxMs 3000, a playedMs of 4500 is sent as 3000. A negative progressMaxMs makes
    // coerceIn throw.
    val requestMaxMs =
        JsonHelpers.getLong(
            JsonHelpers.getObject("playback", JsonHelpers.getObject("runtimePolicy", policy)),
            "progressMaxMs",
            0L,
        )
    val bodyText =
        JsonHelpers
            .withFields(
                body,
                "positionMs" to positionMs,
                "durationMs" to durationMs,
                "playedMs" to playedMs.coerceIn(0L, requestMaxMs),
            ).toString()
    // A single request stamped with the caller's id, the scope key and the current wall-clock
    // time.
    val operations = listOf(QueuedRequest(id, requestEpoch, method, path, bodyText, System.currentTimeMillis()))
    val requestPolicy = JsonHelpers.getObject("policy", payload)
    // The queued request is stored only with a path (as PlaybackSyncTask does; progress kept on
    // the device alone, such as an imported video's, has none), even when playedMs is zero or
    // negative.
    if (path.isNotBlank()) store.transaction { store.enqueue(operations, requestPolicy) }

    // The request is already queued at this point, so only the receipt is skipped for non-positive
    // playedMs.
    if (playedMs <= 0L) return
    val state = graph.repository
    val epoch = session.scopeKey()
    val source = JsonHelpers.getObject("source", payload)
    val maxMs =
        JsonHelpers.getLong(
            JsonHelpers.getObject("playback", JsonHelpers.getObject("runtimePolicy", policy)),
            "progressMaxMs",
            0L,
        )
    // This uses the same clamp as the request body, so the receipt's elapsed matches the playedMs
    // that was sent.
    val elapsed = playedMs.coerceIn(0L, maxMs)
    val receipt =
        JsonHelpers.jsonObjectOf(
            "id" to id,
            "kind" to "playback",
            "eventId" to UUID.randomUUID().toString(),
            "source" to source,
            "position" to positionMs,
            "elapsed" to elapsed,
            "foreground" to foreground,
            "mode" to JsonHelpers.getStringOrDefault(payload, "mode", "normal"),
            "at" to Instant.now().toString(),
        )
    // The receipt is stored under the caller's id, not under the random eventId.
    state.putDocument(epoch, "sync.receipts", JsonHelpers.getString("id", receipt), receipt)
}
