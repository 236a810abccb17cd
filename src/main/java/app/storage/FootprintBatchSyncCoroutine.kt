/*
 * Settles each operation of a posted footprint batch in one of three ways. Ids in submittedIds are
 * applied to the session cache and removed from the pending queue. Ids that match a failure entry
 * whose retryable flag is not the JSON boolean true are recorded as final failures. Every other id
 * goes to SyncWorker.handleOperationFailure with its entry from failureCodes.
 */
package app.storage

import app.bootstrap.AppContainer
import app.http.call.JsonHelpers
import com.welrania.app.core.storage.SyncWorker
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive

// Accepted operations are applied and dropped from the queue; rejected ones are
// either stored as final failures or handed back to the worker for a retry.
private suspend fun footprintBatchSync(
    batch: List<PendingOperation>,
    submittedIds: Set<String>,
    container: AppContainer,
    session: Session,
    failures: JsonArray,
    failureCodes: Map<String, JsonElement>,
    logger: JsonElement,
    postBatch: BatchPoster
) {
    for (operation in batch) {
        val id = operation.id
        if (id in submittedIds) {
            // The operation is applied before it is removed, so if applying throws, it stays
            // queued.
            applySyncedOperation(container, session.cacheKey, operation)
            container.repository.removePendingOperations(session.cacheKey, listOf(operation.id))
            continue
        }
        val failure = failures.firstOrNull {
            // The key to match on is the "resultId" string read from logger, and entries without
            // that key fall back to the empty default.
            JsonHelpers.getStringOrDefault(it, JsonHelpers.getString("resultId", logger), "") == id
        }
        // A missing flag, false or the string "true" all count as final.
        if (failure != null && JsonHelpers.getElement("retryable", failure) != JsonPrimitive(true)) {
            container.repository.putDocument(
                session.cacheKey,
                "sync.failures",
                operation.id,
                JsonHelpers.jsonObjectOf(
                    "path" to operation.path,
                    "code" to "FOOTPRINT_BATCH_REJECTED",
                    "retryable" to false,
                    "at" to System.currentTimeMillis()
                )
            )
        } else {
            // getValue throws NoSuchElementException when failureCodes has no entry for this id.
            val params = failureCodes.getValue(id)
            SyncWorker.handleOperationFailure(
                container,
                session,
                postBatch,
                operation,
                params,
                0,
                "FOOTPRINT_BATCH_REJECTED",
                0L
            )
        }
    }
}
