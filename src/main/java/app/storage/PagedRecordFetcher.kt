/*
 * Runs a raw SQL query over cached record entries and returns one page of them as JSON, with a
 * cursor for the next page. The builder text and argument list are bound into a query and run
 * through the record DAO's database, then the result is cut to pageSize entries and a byte budget.
 * The cursor value comes from the last kept entry, and the output is either ids alone or full rows
 * reloaded by key.
 */
package app.storage

import app.json.jsonObjectOf
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

class PagedRecordFetcher(
    private val pageSize: Int,
    private val store: CacheStore,
    private val valueOnly: Boolean,
    private val sql: java.lang.StringBuilder,
    private val field: String,
    private val args: java.util.ArrayList<Any?>,
    private val withIds: Boolean,
    private val numeric: Boolean,
) {

    suspend fun fetch(): JsonObject {
        val dao = store.database.recordDao()
        val sqlText = sql.toString()
        val bindArgs = args.toTypedArray()
        val query = h6.a.b(bindArgs.size, sqlText)
        h6.a.k(a4.o0_2(query), bindArgs)
        val querySql = query.y()
        val statement = v4.i_2(querySql, a4.b_2(4, query))
        val allEntries = suspendCoroutineUninterceptedOrReturn<List<RecordEntry>> { continuation ->
            zf.y_2.P(dao.db as a4.e0, RawQueryBlock(querySql, statement, 2), continuation, true, false)
        }
        val entries = allEntries.take(pageSize)

        // Stop once the page would exceed 512 KiB; the first entry is always kept
        val selected = mutableListOf<RecordEntry>()
        var selectedBytes = 0L
        for (entry in entries) {
            // With sizes 400000 and 200000 the first entry is kept at 0 bytes, then 600000 exceeds
            // 524288 and the loop stops, so an oversized entry is still kept when it stands alone.
            if (selectedBytes > 0L && entry.size + selectedBytes > 524288L) break
            selectedBytes += entry.size
            selected.add(entry)
        }

        val lastEntry = selected.lastOrNull()
        val cursor: JsonPrimitive = when {
            lastEntry == null -> JsonNull
            valueOnly -> {
                val valueRecord = suspendCoroutineUninterceptedOrReturn<CursorValue?> { continuation ->
                    zf.y_2.P(
                        store.database.recordDao().db as a4.e0,
                        ValueQueryBlock(lastEntry.key, 1, field),
                        continuation,
                        true,
                        false,
                    )
                }

                if (valueRecord != null) {
                    if (numeric) {
                        // A found row whose matching column is null makes !! throw
                        // NullPointerException.
                        JsonPrimitive(valueRecord.number!!)
                    } else {
                        JsonPrimitive(valueRecord.text!!)
                    }
                } else {
                    JsonNull
                }
            }
            // For any field other than updatedAt, the cursor falls back to the entry id.
            field == "updatedAt" -> JsonPrimitive(lastEntry.updatedAt)
            else -> JsonPrimitive(lastEntry.id)
        }

        var nextCursor: JsonElement = JsonNull
        // A next cursor is built only when the page or byte limit dropped rows; for example, 11
        // entries cut to 10 give a cursor pairing the last id with its value.
        if (allEntries.size > selected.size && lastEntry != null) {
            nextCursor = jsonObjectOf(
                "id" to lastEntry.id,
                "value" to cursor,
            )
        }

        // The ids form returns early and skips the second record lookup.
        if (withIds) {
            val ids = selected.map { JsonPrimitive(it.id) }
            return jsonObjectOf(
                "ids" to JsonArray(ids),
                "cursor" to nextCursor,
            )
        }

        val localKeys = selected.map { it.key }
        val records = store.database.recordDao().findByKeys(localKeys)
        val recordsByKey = records.associateBy { it.key }
        // Mapping over localKeys keeps page order and silently drops keys with no stored record.
        val selectedRecords = localKeys.mapNotNull { recordsByKey[it] }

        return jsonObjectOf(
            "rows" to JsonArray(
                selectedRecords.map { CacheStore.entryToValue(store, it) },
            ),
            "cursor" to nextCursor,
        )
    }
}
