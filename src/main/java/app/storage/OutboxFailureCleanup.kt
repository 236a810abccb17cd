/*
 * Clears stored state for delivered ids one batch at a time: each batch's failure and policy keys
 * go to addPendingItems, its outbox rows are deleted by scope and id, and then the matching
 * encoded records are deleted.
 */
package app.storage

import dbaccess.DatabaseCalls
import sqltext.SqlStrings

internal suspend fun cleanupOutboxFailures(
    delivered: List<String>,
    storage: LocalStorage,
    scope: String,
) {
    uk.k.Z(uk.k.b0(delivered)).forEach { batch ->
        val pending = batch.flatMap { id ->
            listOf(
                StorageKey(scope, "sync.failures", id),
                StorageKey(scope, "sync.policies", id),
            )
        }
        // Each id gives a sync.failures key and a sync.policies key, so a batch of 3 ids queues 6.
        storage.addPendingItems(pending)
        val dao = storage.database.storageDao()
        // One placeholder per id in the batch.
        val sql = buildString {
            append("DELETE FROM outbox WHERE scope=? AND id IN (")
            SqlStrings.appendPlaceholders(batch.size, this)
            append(")")
        }
        DatabaseCalls.performSuspending(dao.db, OutboxDelete(sql, scope, batch, 0), false, true)
        // Uses the same two key names per id as the pending list, encoded with the scope.
        storage.database.storageDao().deleteRecords(
            batch.flatMap { id ->
                listOf(
                    storage.encodeScope(scope, "sync.failures", id),
                    storage.encodeScope(scope, "sync.policies", id),
                )
            },
        )
    }
}
