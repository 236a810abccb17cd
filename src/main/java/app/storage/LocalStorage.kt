package app.storage

import com.welrania.app.core.storage.AppDatabase
import kotlinx.serialization.json.JsonElement

/**
 * The storage engine under the name the other build's callers use: the same CacheStore over the
 * app database, with their call shapes.
 */
open class LocalStorage(database: AppDatabase) : CacheStore(database) {
    fun escapeLike(value: String) = escapeLikePattern(value)

    suspend fun queryRows(where: String, conditions: List<Any?>) = queryRecords(where, conditions)

    suspend fun addPendingItems(refs: List<StorageChange>) = appendEntries(refs)

    @JvmName("addPendingKeys")
    suspend fun addPendingItems(refs: List<StorageKey>) = appendEntries(refs.map { buildKey(it.scope, it.namespace, it.id) })

    fun encodeScope(scope: String, namespace: String, id: String) = buildKey(scope, namespace, id)

    fun buildKey(scope: String, ref: JsonElement) = keyOf(scope, ref)

    suspend fun resolveSyncPolicy(operation: PendingOperation) = resolvePolicy(operation)

    fun toRecordMap(row: StoredRecord) = entryToValue(row)

    fun toOutboxMap(row: PendingOperation) = recordToJson(row)

    // for FootprintBatchSyncCoroutine and ReceiptSyncCoroutine
    /** Operations [ids] leave the outbox with their failure and policy records. */
    suspend fun removePendingOperations(scope: String, ids: List<String>) = acknowledge(scope, ids)

    // for SyncCacheJob
    suspend fun removePending(scope: String, ids: List<String>) = acknowledge(scope, ids)

    suspend fun putDocument(scope: String, namespace: String, id: String, value: JsonElement) = put(scope, namespace, id, value)

    suspend fun outboxPage(scope: String, path: String, created: Long, id: String) = listOutbox(scope, path, created, id)

    companion object {
        /** Stores [value] as a document record, as CacheStore.storeEntry does. */
        @JvmStatic
        suspend fun createDocument(storage: LocalStorage, scope: String, namespace: String, id: String, value: xo.w_2) {
            storage.storeEntry(scope, namespace, id, value.unwrap())
        }
    }

    // for ExerciseCommandHandler
    /** The session store this storage's callers take the session in force from; the container sets it. */
    lateinit var sessionProvider: SessionStore

    /** Fails unless [session] is still the one in force (checked again after a suspension). */
    fun release(session: Session) = sessionProvider.requireActive(session)

    // for StartupWorker
    /** What AppModule reports as a new session snapshot (store.changes): the app preferences' map; the container sets it. */
    lateinit var changes: kotlinx.coroutines.flow.Flow<Map<String, String>>

    // for PlaybackSyncCoroutine
    /**
     * Queues [operations] in the outbox for the sync worker; a non-empty [policy] is stored as each
     * one's retry policy in sync.policies, where the worker looks it up by request id.
     */
    suspend fun enqueue(operations: List<PendingOperation>, policy: JsonElement) {
        database.recordStore().insertOutbox(operations)
        if (policy is kotlinx.serialization.json.JsonObject && policy.isNotEmpty()) {
            operations.forEach { storeEntry(it.scope, "sync.policies", it.id, policy) }
        }
    }

    // for SuspendDispatchLambda
    /** The session in force as a flow, under the name the other build's store carried it. */
    val state get() = sessionProvider.state
}

/** An outbox request under the name the player's progress sync builds it by. */
typealias QueuedRequest = PendingOperation
