/*
 * Runs one of two cache operations over a JSON request as a coroutine, chosen by variant. The sync
 * path first checks that each expected ref still has the revision it names and returns false with
 * no writes if any differs. Otherwise it upserts rows and their indexes, deletes removed keys,
 * enqueues operations, acknowledges, records changed entries, and returns true. The read path
 * returns the stored rows for a prefix of the refs, bounded by total stored size, together with
 * how many refs that prefix covers. Both paths turn each JSON ref into a key with CacheStore.keyOf
 * and load rows from the cache DAO chunk by chunk.
 */
package app.storage

import com.welrania.app.feature.learning.EnqueueOperations
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.jsonPrimitive
import app.http.call.JsonHelpers
import java.util.ArrayList
import java.util.UUID
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class CacheSyncCoroutine(
    private val request: JsonElement,
    private val store: CacheStore,
    private val scope: String,
    private val variant: Int,
) : Function1<Continuation<Any?>, Any?> {

    /**
     * The suspend block is started with the caller's completion, so the result is either the final
     * value or the suspension marker. A variant of 0 selects syncAll, and every other value
     * selects fetchRefs.
     */
    override fun invoke(completion: Continuation<Any?>): Any? =
        suspend {
            when (variant) {
                0 -> syncAll()
                else -> fetchRefs()
            }
        }.startCoroutineUninterceptedOrReturn(completion)

    private suspend fun syncAll(): Any? {
        // Every expected entry must still carry the revision the caller last saw
        val expected = JsonHelpers.getArray("expected", request)
        val current = ArrayList<CachedRowWithSize>()
        for (chunk in vg.k_2.W0(vg.k_2.Y0(expected.map { CacheStore.keyOf(store, scope, it) }))) {
            current += store.database.cacheDao().findWithSize(chunk, 0)
        }
        val currentByKey = current.associateBy { it.row.key }
        for (ref in expected) {
            // A key with no stored row counts as revision "", so an expected ref with an empty or
            // absent revision passes only when the row does not exist yet.
            val revision = currentByKey[CacheStore.keyOf(store, scope, ref)]?.row?.revision ?: ""
            if (revision != JsonHelpers.getStringOrDefault(ref, "revision", "")) {
                return false
            }
        }

        // A later write to the same key replaces an earlier one
        val writes = JsonHelpers.getArray("writes", request)
            .associateBy { CacheStore.keyOf(store, scope, it) }
            .values
            .toList()
        // One timestamp is shared by every written row and is the default "created" time for
        // enqueued operations.
        val now = System.currentTimeMillis()
        val rows = writes.map { write ->
            val namespace = JsonHelpers.requireString("namespace", write)
            val id = JsonHelpers.requireString("id", write)
            // Each written row gets a new random UUID string. Kind defaults to "document",
            // expiresAt to 0 and path to empty.
            CachedRow(
                CacheStore.composeKey(scope, namespace, id),
                scope,
                namespace,
                id,
                JsonHelpers.getStringOrDefault(write, "kind", "document"),
                JsonHelpers.getElement("value", write).toString(),
                UUID.randomUUID().toString(),
                now,
                JsonHelpers.getLong(write, "expiresAt", 0L),
                JsonHelpers.getStringOrDefault(write, "path", ""),
            )
        }

        val indexes = ArrayList<CachedIndex>()
        for (write in writes) {
            val fields = JsonHelpers.asJsonObject(JsonHelpers.getElement("indexes", write))
            indexes += fields.entries.map { (name, value) ->
                val primitive = value.jsonPrimitive
                // For example, {"tag":"a"} yields the string "a" with a null number, and {"n":3}
                // yields a null string with the number 3.0.
                CachedIndex(
                    CacheStore.keyOf(store, scope, write),
                    scope,
                    JsonHelpers.requireString("namespace", write),
                    JsonHelpers.requireString("id", write),
                    name,
                    if (primitive.isString) primitive.content else null,
                    // Non-string values are indexed as numbers, booleans as 1.0 / 0.0
                    if (primitive.isString) null else primitive.doubleOrNull ?: primitive.booleanOrNull?.let { if (it) 1.0 else 0.0 },
                )
            }
        }

        // Old indexes for every written key are deleted first, so a row's index set is replaced,
        // not merged.
        for (chunk in vg.k_2.W0(vg.k_2.Y0(rows.map { it.key }))) {
            store.database.cacheDao().deleteIndexes(chunk)
        }
        val rowDao = store.database.cacheDao()
        // Suspends until the row insert completes. Rows use mode 0 and are inserted before the
        // indexes, which use mode 1 below.
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            zf.y_2.P(rowDao.db, CacheInsertBlock(rowDao, rows, 0), continuation, false, true)
        }
        val indexDao = store.database.cacheDao()
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            zf.y_2.P(indexDao.db, CacheInsertBlock(indexDao, indexes, 1), continuation, false, true)
        }

        // Removes run after the writes, so a key that is both written and removed ends up deleted.
        val removeKeys = JsonHelpers.getArray("removes", request).map { CacheStore.keyOf(store, scope, it) }
        for (chunk in vg.k_2.W0(vg.k_2.Y0(removeKeys))) {
            store.database.cacheDao().deleteRows(chunk)
        }

        for (operation in JsonHelpers.getArray("operations", request)) {
            // An operation whose path lacks the "/api/" prefix throws IllegalArgumentException
            // here. The writes, the removes and any operations enqueued before it have already
            // happened by then.
            require(JsonHelpers.getStringOrDefault(operation, "path", "").startsWith("/api/"))
            val pending = listOf(
                PendingOperation(
                    JsonHelpers.requireString("id", operation),
                    scope,
                    JsonHelpers.requireString("method", operation),
                    JsonHelpers.requireString("path", operation),
                    JsonHelpers.getElement("body", operation).toString(),
                    JsonHelpers.getLong(operation, "created", now),
                )
            )
            val policy = JsonHelpers.getElement("policy", operation)
            // Each operation is enqueued on its own through runExclusive, carrying its own policy
            // element.
            store.runExclusive(EnqueueOperations(pending, store, policy, null))
        }

        val acknowledged = JsonHelpers.getArray("acknowledge", request).map { it.jsonPrimitive.content }
        store.acknowledge(scope, acknowledged)

        // Written and removed refs both become changed entries, so each must carry a namespace and
        // an id.
        val changed = (writes + JsonHelpers.getArray("removes", request)).map {
            ChangedRow(
                scope,
                JsonHelpers.requireString("namespace", it),
                JsonHelpers.requireString("id", it),
            )
        }
        CacheStore.appendEntries(store, changed)
        return true
    }

    private suspend fun fetchRefs(): Any? {
        val refs = JsonHelpers.getArray("refs", request)

        // With exactly one ref, the size limit is skipped: consumed is always 1, and rows holds
        // that row or null.
        if (refs.size == 1) {
            var row = store.database.cacheDao()
                .findRows(listOf(CacheStore.keyOf(store, scope, refs[0])))
                .firstOrNull()
            // Only rows of kind "cache" expire, once expiresAt is at or before now, and only when
            // includeExpired is false. For example, a "cache" row with expiresAt 0 is always
            // treated as missing.
            if (row != null && !JsonHelpers.getBoolean("includeExpired", request) && row.kind == "cache"
                && row.expiresAt <= System.currentTimeMillis()
            ) {
                row = null
            }
            val element = if (row != null) CacheStore.rowToJson(store, row) else JsonNull
            return JsonHelpers.withFields(
                "rows" to JsonArray(listOf(element)),
                "consumed" to 1,
            )
        }

        val current = ArrayList<CachedRowWithSize>()
        for (chunk in vg.k_2.W0(vg.k_2.Y0(refs.map { CacheStore.keyOf(store, scope, it) }))) {
            current += store.database.cacheDao().findWithSize(chunk, 0)
        }
        val currentByKey = current.associateBy { it.row.key }
        val now = System.currentTimeMillis()

        // Take refs in order until their stored size passes 512 KiB; the first one is always taken
        val consumed = ArrayList<JsonElement>()
        var total = 0L
        for (ref in refs) {
            var entry = currentByKey[CacheStore.keyOf(store, scope, ref)]
            if (entry != null) {
                val row = entry.row
                if (!JsonHelpers.getBoolean("includeExpired", request) && row.kind == "cache" && row.expiresAt <= now) {
                    entry = null
                }
            }
            val size = if (entry != null) entry.size else 0L
            // Missing and expired refs add a size of 0. For example, sizes 300000 and 300000 stop
            // after the first ref, since 600000 exceeds 524288. A lone first ref of 700000 is
            // still taken because total is still 0.
            if (total > 0L && total + size > 524288L) {
                break
            }
            total += size
            consumed += ref
        }

        // Only consumed keys that have a live row are fetched again, this time as full rows.
        val liveKeys = vg.k_2.Y0(consumed.map { CacheStore.keyOf(store, scope, it) }).filter { key ->
            val entry = currentByKey[key] ?: return@filter false
            val row = entry.row
            !(!JsonHelpers.getBoolean("includeExpired", request) && row.kind == "cache" && row.expiresAt <= now)
        }

        val found = ArrayList<CachedRow>()
        for (chunk in vg.k_2.W0(liveKeys)) {
            found += store.database.cacheDao().findRows(chunk)
        }
        val foundByKey = found.associateBy { it.key }
        // The output follows the order of consumed, with JsonNull wherever a ref had no live row.
        val rows = consumed.map { ref ->
            val row = foundByKey[CacheStore.keyOf(store, scope, ref)]
            if (row != null) CacheStore.rowToJson(store, row) else JsonNull
        }

        return JsonHelpers.withFields(
            "rows" to JsonArray(rows),
            "consumed" to consumed.size,
        )
    }
}
