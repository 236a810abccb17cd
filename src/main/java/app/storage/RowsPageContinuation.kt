/*
 * Runs a caller-built SQL query over cached refs and turns one page of its results into JSON, as
 * bare ids or full records. rowsPage trims the result by count and byte size, then builds a
 * continuation cursor from the last kept ref.
 */
package app.storage

import androidx.sqlite.db.SimpleSQLiteQuery
import jsonutil.jsonObjectOf
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import java.util.ArrayList

private suspend fun rowsPage(
    repo: LocalStorage,
    sql: StringBuilder,
    args: ArrayList<Any?>,
    limit: Int,
    byField: Boolean,
    fieldName: String,
    asIds: Boolean,
    asNumber: Boolean,
): JsonObject {
    val db = repo.database.cacheDao()
    val keys = db.queryRefs(SimpleSQLiteQuery(sql.toString(), args.toTypedArray()))
    // At most `limit` rows and no more than 512 KiB in total; the first row is always kept.
    val refs = buildList {
        var totalSize = 0L
        for (r in keys.take(limit)) {
            // With sizes of 400,000 and 200,000 bytes, the first row is kept and the second ends
            // the loop, since 600,000 exceeds 524,288.
            if (totalSize > 0L && r.byteSize + totalSize > 524288L) break
            totalSize += r.byteSize
            add(r)
        }
    }
    // The cursor value is updatedAt or id, or with byField the stored field value, read as a
    // number or as text by asNumber.
    val cursor = refs.lastOrNull()
        ?.let { ref ->
            when {
                !byField -> when (fieldName) {
                    "updatedAt" -> JsonPrimitive(ref.updatedAt)
                    else -> JsonPrimitive(ref.id)
                }
                else -> {
                    val e = repo.database.cacheDao().fieldValue(ref.key, fieldName)
                    when {
                        e == null -> JsonNull
                        asNumber -> JsonPrimitive(e.numberValue!!)
                        else -> JsonPrimitive(e.stringValue!!)
                    }
                }
            }
        } ?: JsonNull
    // A next cursor is given only when fewer refs were kept than the query returned.
    val nextCursor = refs.lastOrNull()
        ?.takeIf { refs.size < keys.size }
        ?.let { ref ->
            jsonObjectOf("id" to ref.id, "value" to cursor)
        } ?: JsonNull
    return when (asIds) {
        true ->
            jsonObjectOf(
                "ids" to JsonArray(refs.map { JsonPrimitive(it.id) }),
                "cursor" to nextCursor,
            )

        // Rows are fetched by key and put back in refs order; a ref with no row is dropped.
        false ->
            jsonObjectOf(
                "rows" to JsonArray(
                    repo.database.cacheDao().selectByKeys(
                        refs.map { it.key }
                    ).associateBy { it.key }.let { byKey ->
                        refs.mapNotNull { byKey[it.key] }
                    }.map { row ->
                        repo.toRecordMap(row)
                    }
                ),
                "cursor" to nextCursor,
            )
    }
}
