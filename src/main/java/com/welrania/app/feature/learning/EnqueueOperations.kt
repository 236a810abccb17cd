package com.welrania.app.feature.learning

import app.storage.CacheStore
import app.storage.PendingOperation
import kotlin.coroutines.Continuation
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull

/**
 * Puts operations into the store's outbox. A given policy is kept as each operation's
 * "sync.policies" record, which CacheStore.resolvePolicy prefers to the path's default.
 */
class EnqueueOperations(
    private val operations: List<PendingOperation>,
    private val store: CacheStore,
    private val policy: JsonElement,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend () -> Unit {
    override suspend fun invoke() {
        store.database.recordStore().insertOutbox(operations)
        if (policy != JsonNull) {
            for (operation in operations) {
                store.storeEntry(operation.scope, "sync.policies", operation.id, policy)
            }
        }
    }
}
