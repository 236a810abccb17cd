package app.storage

import app.http.call.getArray
import app.http.call.getBoolean
import app.http.call.getObject
import app.http.call.getString
import app.http.call.json
import app.http.call.jsonObjectOf
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Reads the cached rows for the query's {@code refs}, in input order. A missing entry, or an
 * expired "cache" entry unless {@code includeExpired} is set, comes back as null.
 * Pending outbox edits are selected by {@code pendingIds} or, when that is absent, by
 * {@code pendingPath} / {@code includePending}. When {@code pendingFields} is given, each
 * pending body is reduced to those fields.
 */
internal suspend fun CacheStore.recordQuery(
    scope: String,
    query: JsonElement
): JsonObject {
    val refs = getArray("refs", query)
    val keys = refs.map { keyOf(scope, it) }

    // Duplicate refs collapse to one key before fetching, 100 keys per query, and rows below still
    // follow refs, so a repeated ref yields repeated rows.
    val entriesByKey = keys.distinct().chunked(100)
        .flatMap { database.storeDao().fetchByKeys(it) }
        .associateBy { it.key }
    val storageTime = System.currentTimeMillis()
    val rows = refs.map { ref ->
        val entry = entriesByKey[keyOf(scope, ref)]
        // Expiry applies only to entries of kind "cache"; other kinds are returned whatever their
        // expires value, and every row is judged against the same storageTime.
        if (entry != null && (getBoolean("includeExpired", query) || entry.kind != "cache" ||
            entry.expires > storageTime)
        ) entryToValue(entry) else JsonNull
    }

    val pendingFields = getArray("pendingFields", query).map { it.jsonPrimitive.content }
    val pending = mutableListOf<JsonObject>()

    // A pendingIds value that is present, even an empty list, takes this branch and skips outbox
    // paging.
    if (getObject("pendingIds", query) != JsonNull) {
        for (ids in getArray("pendingIds", query).map { it.jsonPrimitive.content }.distinct().chunked(100)) {
            appendPending(pending, pendingFields, this, database.storeDao().queryOutbox(scope, ids))
        }
    } else if (query.getString("pendingPath", "").isNotEmpty() || getBoolean("includePending", query)) {
        // Pages through the outbox, continuing after the last (created, id) seen.
        var after = -1L
        var afterId = ""
        // Stops only on an empty page, so the final query always returns nothing.
        do {
            val batch = pendingPage(scope, query.getString("pendingPath", ""), after, afterId)
            appendPending(pending, pendingFields, this, batch)
            if (batch.isNotEmpty()) {
                after = batch.last().created
                afterId = batch.last().id
            }
        } while (batch.isNotEmpty())
    }
    return jsonObjectOf("rows" to JsonArray(rows), "pending" to JsonArray(pending))
}

private fun appendPending(
    pending: MutableList<JsonObject>,
    pendingFields: List<String>,
    store: CacheStore,
    records: List<OutboxRecord>
) {
    pending.addAll(records.map { record ->
        if (pendingFields.isEmpty()) {
            store.recordToJson(record)
        } else {
            // Field selection re-parses the stored body text on every record.
            val body = json.parseToJsonElement(record.body)
            jsonObjectOf(
                "id" to record.id, "path" to record.path, "method" to record.method, "created" to record.created,
                "body" to JsonObject(pendingFields.associateWith { getObject(it, body) })
            )
        }
    })
}
