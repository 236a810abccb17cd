/*
 * Stores JSON records and an outbox of pending HTTP operations in the Room database, and publishes
 * the keys that writes mark as changed. Writes go through the private withTransaction, which
 * either joins a running write or opens one with a fresh OperationQueue in the coroutine context.
 * appendEntries adds keys to that queue, and after the outermost transaction commits they are
 * emitted once on a shared flow. changes turns that flow into storageChanged JSON reports, and
 * handleAction maps JSON storage actions (read, keyset-paged query, clear, prune, invalidate,
 * commit) onto the record, index and outbox tables.
 */
package app.storage

import androidx.room.withTransaction
import androidx.sqlite.db.SimpleSQLiteQuery
import app.json.defaultJson
import app.json.getBoolean
import app.json.getLong
import app.json.getObject
import app.json.getStringOrDefault
import app.json.jsonObjectOf
import app.json.requireString
import com.welrania.app.core.storage.AppDatabase
import java.util.UUID
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Changes are emitted on this instance's own channel, so a watcher from changes only sees writes
 * made through the same CacheStore.
 */
open class CacheStore(@JvmField val database: AppDatabase) {
    /**
     * The buffer of 64 lets emit return without suspending while collectors lag by up to 64
     * batches. With no subscriber a batch is simply dropped, because there is no replay.
     */
    private val channel = MutableSharedFlow<List<String>>(extraBufferCapacity = 64)
    val flow = channel.asSharedFlow()

    suspend fun appendEntries(entries: List<String>) {
        // This needs an OperationQueue in the coroutine context, so it must be called from inside
        // withTransaction; anywhere else the !! throws NullPointerException. Keys are only
        // buffered here and are published after the outer commit.
        coroutineContext[OperationQueue.DESCRIPTOR]!!.pendingKeys.addAll(entries)
    }

    /** The keys of changed records, as the other build's helpers hand them over. */
    @JvmName("appendRefs")
    suspend fun appendEntries(refs: List<StorageChange>) = appendEntries(refs.map { buildKey(it.scope, it.namespace, it.id) })

    /** The database, as the other build's helpers reach it. */
    fun db(): AppDatabase = database

    /**
     * Static forwards to the instance members, for callers that need JVM static methods.
     */
    companion object {
        /** entryToValue in the static form the other build's helpers call. */
        @JvmStatic
        fun entryToValue(store: CacheStore, entry: StoredRecord) = store.entryToValue(entry)

        @JvmStatic
        fun rowToJson(store: CacheStore, row: StoredRecord) = store.entryToValue(row)

        @JvmStatic
        fun keyOf(store: CacheStore, scope: String, json: JsonElement) = store.keyOf(scope, json)

        /** The record key [scope, namespace, id], as buildKey makes it. */
        @JvmStatic
        fun composeKey(scope: String, namespace: String, id: String) =
            JsonArray(listOf(scope, namespace, id).map { JsonPrimitive(it) }).toString()

        @JvmStatic
        suspend fun appendEntries(store: CacheStore, refs: List<StorageChange>) = store.appendEntries(refs)

        // for SyncCacheJob (no @JvmStatic: the instance member holds that JVM name)
        fun escapeLikePattern(value: String) = value.replace("\\", "\\\\").replace("%", "\\%").replace("_", "\\_") + "%"

        @JvmStatic
        suspend fun queryRecords(store: CacheStore, where: String, conditions: List<Any?>) = store.queryRecords(where, conditions)
    }

    /** Runs [block] inside the store's write, joining a running one. */
    suspend fun runExclusive(block: suspend () -> Unit) = withTransaction { block() }

    /** Acknowledged operations leave the outbox with their failure and policy records. */
    suspend fun acknowledge(scope: String, ids: List<String>) = withTransaction { clearSyncState(this, scope, ids) }

    /**
     * namespace and id are read from the JSON with requireString, while scope comes from the
     * caller.
     */
    fun keyOf(scope: String, json: JsonElement) = buildKey(scope, requireString("namespace", json), requireString("id", json))

    /**
     * where is spliced into the SQL text as given, and only the values in conditions are bound.
     * Callers therefore write a ? for every value. The result holds refs (scope, namespace, id)
     * only, not record bodies.
     */
    suspend fun queryRecords(where: String, conditions: List<Any?>) = database.recordStore().findRefs(
        SimpleSQLiteQuery("SELECT scope,namespace,id FROM records WHERE $where", conditions.toTypedArray())
    )

    /**
     * value is parsed back from the stored JSON text, so a row whose json column is not valid JSON
     * makes parseToJsonElement throw.
     */
    fun entryToValue(entry: StoredRecord) = jsonObjectOf(
        "namespace" to entry.namespace,
        "id" to entry.id,
        "value" to defaultJson.parseToJsonElement(entry.json),
        "revision" to entry.revision,
        "updatedAt" to entry.updated,
        "expiresAt" to entry.expires,
        "kind" to entry.kind,
        "path" to entry.path
    )

    // A record key is the JSON array [scope, namespace, id]
    fun buildKey(scope: String, namespace: String, id: String) =
        JsonArray(listOf(scope, namespace, id).map { JsonPrimitive(it) }).toString()

    /**
     * When no DefaultCache entry has this path, it falls back to a minimal policy holding the path
     * with empty orderBy and errors. An entry without a path only matches an empty path argument.
     */
    private fun findEntryByPath(path: String) = DefaultCache.entries.firstOrNull { it.getStringOrDefault("path", "") == path }
        ?: jsonObjectOf("path" to path, "orderBy" to JsonArray(emptyList()), "errors" to JsonArray(emptyList()))

    private fun outboxToValue(record: PendingOperation) = jsonObjectOf(
        "id" to record.id,
        "path" to record.path,
        "method" to record.method,
        "body" to defaultJson.parseToJsonElement(record.body),
        "created" to record.created
    )

    /**
     * Returns a keyset page of the outbox after the cursor (created, id): rows with a later
     * created, or the same created and a greater id. They are sorted the same way, so pages
     * neither overlap nor skip. Example: after (100, "b") it returns (100, "c") and (101, "a") but
     * not (100, "a").
     */
    suspend fun listOutbox(scope: String, path: String = "", created: Long, id: String, limit: Int = 20): List<PendingOperation> {
        val conditions = mutableListOf<Any>(scope, created, created, id)
        // path is added before limit, so the bound values keep the same order as the placeholders:
        // scope, created, created, id, path, limit.
        val filter = if (path.isEmpty()) "" else { conditions.add(path); " AND path=?" }
        conditions.add(limit)
        return database.recordStore().findOutbox(
            SimpleSQLiteQuery("SELECT * FROM outbox WHERE scope=? AND (created>? OR (created=? AND id>?))${filter} ORDER BY created,id LIMIT ?", conditions.toTypedArray())
        )
    }

    suspend fun pendingOutbox(scope: String) = JsonArray(
        database.recordStore().pendingOutbox(scope).map { outboxToValue(it) }
    )

    /** One page of outbox rows for [path] after ([after], [afterId]). */
    suspend fun pendingPage(scope: String, path: String, after: Long, afterId: String) = listOutbox(scope, path, after, afterId)

    fun recordToJson(record: PendingOperation) = outboxToValue(record)

    /**
     * Without a cursor the search starts at created -1, so every row with a non-negative created
     * qualifies regardless of id.
     */
    suspend fun pendingPage(scope: String, json: JsonElement): JsonObject {
        val cursor = getObject("cursor", json)
        // A limit of 0 becomes 1 and a limit of 500 becomes 50.
        val limit = json.getLong("limit", 20).coerceIn(1, 50).toInt()
        val records = listOutbox(scope, json.getStringOrDefault("path", ""), cursor.getLong("created", -1), cursor.getStringOrDefault("id", ""), limit)
        val last = records.lastOrNull()
        return jsonObjectOf(
            "rows" to JsonArray(records.map { outboxToValue(it) }),
            "cursor" to if (records.size == limit && last != null) {
                jsonObjectOf("created" to last.created, "id" to last.id)
            } else {
                JsonNull
            }
        )
    }

    /**
     * Each call builds a fresh row with a random UUID and the current time, so storing the same
     * value twice still produces a different row under the same key.
     */
    suspend fun storeEntry(scope: String, namespace: String, id: String, json: JsonElement, kind: String = "document", path: String = "") = StoredRecord(
        buildKey(scope, namespace, id),
        scope,
        namespace,
        id,
        kind,
        json.toString(),
        UUID.randomUUID().toString(),
        System.currentTimeMillis(),
        0L,
        path
    ).also {
        // The upsert and the key append share one transaction, so watchers hear of the key only
        // after the row has committed.
        withTransaction {
            database.recordStore().upsert(it)
            appendEntries(listOf(it.key))
        }
    }

    /**
     * Returns null when no row has this key.
     */
    suspend fun findEntry(scope: String, namespace: String, id: String) =
        database.recordStore().findByKeys(listOf(buildKey(scope, namespace, id))).firstOrNull()

    /**
     * A per-operation policy stored under sync.policies with the operation's id wins. Otherwise it
     * uses the DefaultCache entry for the operation's path, or else the blank fallback policy.
     */
    suspend fun resolvePolicy(record: PendingOperation) = findEntry(record.scope, "sync.policies", record.id)?.let { defaultJson.parseToJsonElement(it.json) } ?: findEntryByPath(record.path)

    suspend fun fetchKeys(scope: String, namespace: String) = database.recordStore().findInNamespace(scope, namespace)

    /** findEntry under the other build's name (its continuation frame, RepositoryContinuation0, calls it). */
    suspend fun queryEntries(scope: String, namespace: String, id: String) = findEntry(scope, namespace, id)

    /**
     * Deletion and change marks go into one transaction. Keys that match no row are still
     * appended, so they are reported as changed.
     */
    private suspend fun runWrite(scope: String, keys: List<String>) {
        withTransaction {
            database.recordStore().deleteByKeys(scope, keys)
            appendEntries(keys)
        }
    }

    // Joins a running write if there is one; otherwise opens a new one and publishes the changed keys once it has committed
    private suspend fun <T> withTransaction(block: suspend () -> T): T = if (coroutineContext[OperationQueue.DESCRIPTOR] != null) {
        // For a nested call, the outer queue collects this block's keys and Room's withTransaction
        // joins the outer transaction.
        database.withTransaction { block() }
    } else {
        // Each outermost write gets its own queue, so keys from concurrent writes never mix.
        val queue = OperationQueue()
        // Cancellation is checked here because once the code enters NonCancellable, cancelling no
        // longer stops the write.
        coroutineContext.ensureActive()
        // NonCancellable keeps a started commit and its emit from being cut short. The queue
        // becomes the context element that appendEntries looks up.
        withContext(NonCancellable + queue) {
            val result = database.withTransaction { block() }
            // The emit happens only after database.withTransaction has returned, that is, after
            // commit. A rollback throws past this point, so nothing is published, and empty
            // batches are never emitted.
            if (queue.pendingKeys.isNotEmpty()) {
                channel.emit(queue.pendingKeys.toList())
            }
            result
        }
    }

    // The outbox and record calls of the sync worker (its syncCoordinator).
    suspend fun pending(scope: String, afterSequence: Long, afterId: String) = listOutbox(scope, created = afterSequence, id = afterId)

    suspend fun configFor(op: PendingOperation) = resolvePolicy(op)

    suspend fun record(scope: String, namespace: String, id: String) = findEntry(scope, namespace, id)

    /**
     * Stores the value as a document with no path and discards the row that storeEntry returns.
     */
    suspend fun put(scope: String, namespace: String, id: String, value: JsonElement) {
        storeEntry(scope, namespace, id, value)
    }

    suspend fun operation(scope: String, id: String) = database.recordStore().findOperation(scope, id)

    /** A sent operation leaves the outbox together with its failure and policy records. */
    suspend fun remove(op: PendingOperation) = withTransaction {
        // The outbox delete and the removal of both side records commit together. Only the two
        // record keys are published, never the outbox row.
        database.recordStore().deleteOutbox(op.scope, listOf(op.id))
        runWrite(op.scope, listOf(buildKey(op.scope, "sync.failures", op.id), buildKey(op.scope, "sync.policies", op.id)))
    }

    /**
     * Public form of the join-or-open write, for callers outside this class.
     */
    suspend fun <T> transaction(block: suspend () -> T): T = withTransaction(block)

    /** The storage action entry under the other build's name (ResumeContinuation re-enters it). */
    suspend fun perform(scope: String, json: JsonElement) = handleAction(scope, json)

    // for PlatformCommandHandler (clearSession with forget)
    /** Deletes every record of [scope], published as one change. */
    suspend fun clearScope(scope: String) = withTransaction {
        // The keys are gathered and deleted inside one write, so watchers receive the whole scope
        // as one batch.
        runWrite(scope, queryRecords("scope=?", listOf(scope)).map { buildKey(it.scope, it.namespace, it.id) })
    }

    /**
     * The storageChanged reports for a watcher of [namespaces] by scope: first the records each
     * watched scope already holds, then every committed change among them, each as
     * {"epoch", "changes": [{scope, namespace, id}]} with the session's epoch as a string. Nothing
     * is reported for a batch without a watched record.
     */
    fun changes(session: Session, namespaces: Map<String, Set<String>>): Flow<String> = channelFlow {
        suspend fun report(refs: List<StorageChange>) {
            // A ref is kept only if its namespace is watched in its own scope; a scope missing
            // from the map watches nothing.
            val watched = refs.filter { namespaces[it.scope].orEmpty().contains(it.namespace) }
            if (watched.isNotEmpty()) {
                // send suspends while the channelFlow's buffer is full, which in turn holds back
                // the collector of flow.
                send(jsonObjectOf(
                    "epoch" to session.epoch.toString(),
                    "changes" to JsonArray(watched.map { jsonObjectOf("scope" to it.scope, "namespace" to it.namespace, "id" to it.id) }),
                ).toString())
            }
        }
        // Subscribed before the first read, so no change committed meanwhile is missed.
        launch(start = CoroutineStart.UNDISPATCHED) {
            // Keys are parsed back from the [scope, namespace, id] array text that buildKey
            // writes. A key in any other form fails the cast or the indexing.
            flow.collect { keys ->
                report(keys.map { key ->
                    val parts = defaultJson.parseToJsonElement(key) as JsonArray
                    StorageChange(parts[0].jsonPrimitive.content, parts[1].jsonPrimitive.content, parts[2].jsonPrimitive.content)
                })
            }
        }
        // The initial report is one batch per scope of the records it already holds. Changes
        // collected concurrently may arrive before or between these batches.
        for ((scope, names) in namespaces) {
            // Empty sets are skipped, since they would produce an empty IN () list.
            if (names.isEmpty()) continue
            // One placeholder per namespace, bound after scope.
            report(queryRecords("scope=? AND namespace IN (${names.joinToString(",") { "?" }})", listOf(scope) + names))
        }
    }

    /**
     * An unknown action throws IllegalStateException. Read-only actions call
     * database.withTransaction directly and publish nothing, while writing actions go through the
     * wrapper so their keys are emitted.
     */
    suspend fun handleAction(scope: String, json: JsonElement): JsonElement = when (requireString("action", json)) {
        "read" -> database.withTransaction {
            // Returns JsonNull when no record has the key.
            database.recordStore().findByKeys(listOf(keyOf(scope, json))).firstOrNull()?.let { entryToValue(it) } ?: JsonNull
        }
        "query", "queryKeys" -> {
            val namespace = requireString("namespace", json)
            val index = json.getStringOrDefault("index", "id")
            // updatedAt is always numeric; any index other than id and updatedAt is numeric only
            // when type is number. Example: index price with type number compares i.numberValue as
            // doubles.
            val numeric = index == "updatedAt" || (index != "id" && json.getStringOrDefault("type", "") == "number")
            val direction = if (json.getStringOrDefault("order", "asc") == "desc") "DESC" else "ASC"
            // id and updatedAt are columns of records; any other index is read from
            // record_indexes, matched by name.
            val direct = index in listOf("id", "updatedAt")
            val idValue = if (direct) "r.id" else "i.recordId"
            val orderValue = if (direct) if (index == "id") "r.id" else "r.updated" else if (numeric) "i.numberValue" else "i.textValue"
            val params = mutableListOf<Any?>(scope, namespace)
            val isQueryKeys = json.getStringOrDefault("action", "") == "queryKeys"

            val sql = StringBuilder()
            // queryKeys reports 0 bytes instead of measuring the stored JSON.
            sql.append("SELECT r.`key`,r.id,r.updated,").append(if (isQueryKeys) "0" else "length(CAST(r.json AS BLOB))").append(" AS bytes")

            if (direct) {
                sql.append(" FROM records r WHERE r.scope=? AND r.namespace=?")
            } else {
                sql.append(" FROM record_indexes i JOIN records r ON r.key=i.recordKey WHERE i.scope=? AND i.namespace=?")
                sql.append(" AND i.name=? AND ").append(orderValue).append(" IS NOT NULL")
                // Binds the index name for the i.name placeholder, which comes right after scope
                // and namespace.
                params.addAll(listOf<Any?>(index))
            }

            if (!getBoolean("includeExpired", json)) {
                // A cache record counts only while its expires lies after now; records of other
                // kinds always pass.
                sql.append(" AND (r.kind!='cache' OR r.expires>?)")
                params.addAll(listOf<Any?>(System.currentTimeMillis()))
            }

            // Each bound that is given adds one comparison on the sort column, and all of them are
            // ANDed. For example, gt 5 with lt 10 keeps values with 5 < value < 10.
            for ((name, operator) in listOf("equals" to "=", "gt" to ">", "gte" to ">=", "lt" to "<", "lte" to "<=")) {
                val value = getObject(name, json)

                if (value != JsonNull) {
                    sql.append(" AND ").append(orderValue).append(" ").append(operator).append(" ?")
                    params.addAll(listOf(sqlValue(numeric, index, value)))
                }
            }

            val prefix = json.getStringOrDefault("prefix", "")

            if (prefix.isNotEmpty()) {
                // Prefix matching is only for text sort columns; with a numeric index, require
                // throws IllegalArgumentException.
                require(!numeric && index != "updatedAt")
                sql.append(" AND ").append(orderValue).append(" LIKE ? ESCAPE '\\'")
                // escapeLikePattern escapes backslash, % and _ and then appends %, so the prefix
                // a_b becomes the pattern a\_b%.
                params.addAll(listOf(escapeLikePattern(prefix)))
            }

            // Keyset pagination: continue after the (sort value, id) pair of the previous page
            getObject("cursor", json).takeIf { it != JsonNull }?.let {
                // Keeps rows strictly past the cursor in sort order, with id breaking ties. For
                // ASC after (5, "k"), it keeps value 5 with id > k and any value above 5.
                val operator = if (direction == "DESC") "<" else ">"
                sql.append(" AND (").append(orderValue).append(" ").append(operator).append(" ? OR (").append(orderValue).append("=? AND ").append(idValue).append(" ").append(operator).append(" ?))")
                params.addAll(listOf(sqlValue(numeric, index, getObject("value", it)), sqlValue(numeric, index, getObject("value", it)), requireString("id", it)))
            }

            // A limit of 0 becomes 1 and a limit of 1000 becomes 200.
            val limit = json.getLong("limit", 30).coerceIn(1, 200).toInt()
            sql.append(" ORDER BY ").append(orderValue).append(" ").append(direction).append(",").append(idValue).append(" ").append(direction).append(" LIMIT ?")
            // One extra row tells whether another page follows
            params.addAll(listOf(limit + 1))

            // Rows and their bodies are read in one transaction, so the page and its values come
            // from the same state.
            database.withTransaction {
                val rows = database.recordStore().findRows(SimpleSQLiteQuery(sql.toString(), params.toTypedArray()))
                val page = rows.take(limit)
                // queryKeys on id or updatedAt needs no bodies. An indexed queryKeys still loads
                // them, because the cursor value is taken from the last body.
                val entries = if (isQueryKeys && direct) emptyMap() else database.recordStore().findByKeys(page.map { it.key }).associateBy { it.key }
                // A row whose record has gone maps to JsonNull.
                val values = page.map { row -> entries[row.key]?.let { defaultJson.parseToJsonElement(it.json) } ?: JsonNull }
                val items = page.mapIndexed { position, row ->
                    if (isQueryKeys) {
                        jsonObjectOf("key" to row.key, "id" to row.id, "updatedAt" to row.updated, "bytes" to row.bytes)
                    } else {
                        jsonObjectOf("key" to row.key, "id" to row.id, "updatedAt" to row.updated, "bytes" to row.bytes, "value" to values[position])
                    }
                }
                val last = page.lastOrNull()
                // A cursor exists only when the extra row was fetched. Its value is the last row's
                // sort key: updated, id, or the index field of the stored value, which is JsonNull
                // if that field is absent.
                val next = if (rows.size > limit && last != null) {
                    val lastValue = when {
                        index == "updatedAt" -> JsonPrimitive(last.updated)
                        direct -> JsonPrimitive(last.id)
                        else -> (values.last() as? JsonObject)?.get(index) ?: JsonNull
                    }
                    jsonObjectOf("value" to lastValue, "id" to last.id)
                } else {
                    JsonNull
                }
                jsonObjectOf("rows" to JsonArray(items), "cursor" to next)
            }
        }
        "pending" -> pendingOutbox(scope)
        // The forms that name no single record are CacheSyncCoroutine's: a page of refs (variant 1)
        // and the transactional write of expected revisions, writes, removes and operations (variant 0).
        "readPage" if "namespace" !in json.jsonObject -> database.withTransaction { runSync(scope, json, 1) as JsonElement }
        "commit" if "namespace" !in json.jsonObject -> JsonPrimitive(withTransaction { runSync(scope, json, 0) } as Boolean)
        "readPage" -> database.withTransaction {
            val namespace = requireString("namespace", json)
            // A missing or non-array ids gives an empty page. Ids without a record are left out,
            // and the order is whatever findByKeys returns.
            val ids = (getObject("ids", json) as? JsonArray).orEmpty().map { it.jsonPrimitive.content }
            JsonArray(database.recordStore().findByKeys(ids.map { buildKey(scope, namespace, it) }).map { entryToValue(it) })
        }
        "clear" -> withTransaction {
            // Gathers every record of the namespace and deletes them as one published batch.
            val refs = queryRecords("scope=? AND namespace=?", listOf(scope, requireString("namespace", json)))
            runWrite(scope, refs.map { buildKey(it.scope, it.namespace, it.id) })
            JsonNull
        }
        "discardCache" -> withTransaction {
            // Only cache records are removed; other kinds in the namespace stay.
            val refs = queryRecords("scope=? AND namespace=? AND kind='cache'", listOf(scope, requireString("namespace", json)))
            runWrite(scope, refs.map { buildKey(it.scope, it.namespace, it.id) })
            JsonNull
        }
        "pendingPage" -> pendingPage(scope, json)
        "pruneCache" -> withTransaction {
            // Uses expires<=now, so a cache record expiring exactly now is pruned, matching the
            // query filter that already hides it.
            val refs = queryRecords("scope=? AND kind='cache' AND expires<=?", listOf(scope, System.currentTimeMillis()))
            runWrite(scope, refs.map { buildKey(it.scope, it.namespace, it.id) })
            JsonNull
        }
        "invalidate" -> {
            val namespace = requireString("namespace", json)
            // An absent pathPrefix becomes the pattern %, which matches every record of the
            // namespace whose path is not NULL.
            val prefix = json.getStringOrDefault("pathPrefix", "")
            withTransaction {
                val refs = queryRecords("scope=? AND namespace=? AND path LIKE ? ESCAPE '\\'", listOf(scope, namespace, escapeLikePattern(prefix)))
                runWrite(scope, refs.map { buildKey(it.scope, it.namespace, it.id) })
            }
            JsonNull
        }
        "commit" -> JsonPrimitive(withTransaction {
            // The record write and all operations share one transaction, so an operation that
            // fails require also rolls back the stored value.
            storeEntry(scope, requireString("namespace", json), requireString("id", json), getObject("value", json))
            // The commit's operations go into the outbox (as the other build's commit does), each
            // path under /api/, with its policy kept when one is given.
            for (operation in app.http.call.JsonHelpers.getArray("operations", json)) {
                // Any operation whose path is not under /api/ makes require throw.
                require(operation.getStringOrDefault("path", "").startsWith("/api/"))
                // A missing body is stored as the text null, and created defaults to the current
                // time.
                val pending = PendingOperation(
                    requireString("id", operation), scope, requireString("method", operation), requireString("path", operation),
                    (operation as JsonObject)["body"]?.toString() ?: "null", operation.getLong("created", System.currentTimeMillis()),
                )
                // Operations are enqueued one at a time inside the same transaction, each with its
                // own policy or JsonNull.
                com.welrania.app.feature.learning.EnqueueOperations(listOf(pending), this@CacheStore, operation["policy"] ?: JsonNull, null).invoke()
            }
            true
        })
        else -> throw IllegalStateException("Unknown storage action")
    }

    /**
     * Hands the current continuation to CacheSyncCoroutine, which either returns a result or
     * suspends. handleAction casts the result of variant 0 to Boolean and of variant 1 to
     * JsonElement.
     */
    private suspend fun runSync(scope: String, json: JsonElement, variant: Int) =
        suspendCoroutineUninterceptedOrReturn<Any?> { CacheSyncCoroutine(json, this, scope, variant).invoke(it) }

    /**
     * Numeric indexes bind a Double parsed from the primitive's content, so a non-numeric value
     * throws NumberFormatException; text indexes bind the content string as is.
     */
    private fun sqlValue(numeric: Boolean, index: String, value: JsonElement): Any = if (numeric || index == "updatedAt") value.jsonPrimitive.content.toDouble() else value.jsonPrimitive.content

    /**
     * Same pattern building as the companion form, used for LIKE prefixes in query and invalidate.
     */
    fun escapeLikePattern(value: String) = value.replace("\\", "\\\\").replace("%", "\\%").replace("_", "\\_") + "%"
}
