/*
 * Reads cached records for a list of refs and, optionally, queued outbox entries, and returns both
 * as one JSON object with "rows" and "pending". outboxFetch builds a storage key per ref, loads
 * rows in batches and lines them up with the request order, while pending entries come from
 * explicit ids or from a paged walk of the outbox. appendRows shapes each outbox row for the
 * result.
 */
package app.storage

import jsonutil.getJsonArray
import jsonutil.getJsonBoolean
import jsonutil.getJsonObject
import jsonutil.getJsonString
import jsonutil.jsonFormat
import jsonutil.jsonObjectOf
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive

private suspend fun outboxFetch(
    scope: String,
    repo: LocalStorage,
    root: JsonElement,
): JsonObject {
    val refs = root.getJsonArray("refs")
    val keyBatch = refs.map { ref ->
        repo.buildKey(scope, ref)
    }
    // Duplicate keys are queried once, in groups of at most 500, so 1,200 distinct keys take three
    // queries of 500, 500 and 200.
    val outBatch = keyBatch.distinct().chunked(500).flatMap { keys ->
        repo.database.cacheDao().selectByKeys(keys)
    }
    val now = System.currentTimeMillis()
    val rowBy = outBatch.associateBy(CacheItem::key)
    // Expired cache entries are left out unless "includeExpired" is set.
    val rowList = refs.map { refNode ->
        refNode
            .let { ref ->
                (rowBy[repo.buildKey(scope, ref)])
                    ?.takeIf { row ->
                        root.getJsonBoolean("includeExpired") ||
                                row.kind != "cache" ||
                                row.expiresAt > now
                    }
            }
            ?.let(repo::toRecordMap) ?: JsonNull
    }
    val pendingFields = root.getJsonArray("pendingFields").map { node ->
        node.jsonPrimitive.content
    }
    // An explicit pendingIds list wins over pendingPath and includePending; when none applies,
    // "pending" is an empty array.
    val outgoing = buildList<JsonElement> {
        when {
            root.getJsonObject("pendingIds") != JsonNull -> {
                val pendingIds = root.getJsonArray("pendingIds").map { node ->
                    node.jsonPrimitive.content
                }

                pendingIds.distinct().chunked(500).flatMap { ids ->
                    repo.database.cacheDao().outboxByIds(scope, ids)
                }.forEach { row ->
                    appendRows(
                        repo = repo,
                        pendingFields = pendingFields,
                        row = row,
                        out = this,
                    )
                }
            }

            root.getJsonString("pendingPath", "").isNotEmpty() ||
                    root.getJsonBoolean("includePending") -> {
                // Pages through the outbox, continuing after the last (created, id) seen.
                var lastCreated = -1L
                var lastId = ""

                while (true) {
                    val pendingPath = root.getJsonString("pendingPath", "")
                    val outbox = repo.outboxPage(
                        scope,
                        pendingPath,
                        lastCreated,
                        lastId,
                    )

                    // An empty page is the only exit from the loop.
                    if (outbox.isNotEmpty().not()) {
                        break
                    }

                    outbox.forEach { row ->
                        appendRows(
                            repo = repo,
                            pendingFields = pendingFields,
                            row = row,
                            out = this,
                        )
                    }

                    // The last row of this page is the position the next outboxPage call continues
                    // after.
                    lastCreated = outbox.last().created
                    lastId = outbox.last().id
                }
            }
        }
    }

    return jsonObjectOf(
        "rows" to JsonArray(rowList),
        "pending" to JsonArray(outgoing),
    )
}

/**
 * With no pendingFields the full map from toOutboxMap is added; otherwise id, path, method,
 * created and a body holding only the listed fields.
 */
private fun appendRows(
    repo: LocalStorage,
    pendingFields: List<String>,
    row: OutboxRow,
    out: MutableList<JsonElement>,
) {
    out += when {
        pendingFields.isEmpty() ->
            repo.toOutboxMap(row)

        else -> {
            // Text that is not valid JSON makes parseToJsonElement throw.
            val body = jsonFormat.parseToJsonElement(row.body)
            jsonObjectOf(
                "id" to row.id,
                "path" to row.path,
                "method" to row.method,
                "created" to row.created,
                "body" to JsonObject(
                    pendingFields.associateWith { fieldName ->
                        body.getJsonObject(fieldName)
                    },
                ),
            )
        }
    }
}
