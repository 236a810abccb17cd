/*
 * Handles an ApiException for one pending operation. When the request body's action is "receipt",
 * the failure goes to SyncWorker.handleReceiptFailure first, along with an object holding the
 * exception code.
 */
package app.storage

import app.bootstrap.AppContainer
import app.http.call.ApiException
import app.http.call.JsonHelpers
import com.welrania.app.core.storage.SyncWorker
import kotlinx.serialization.json.JsonElement

// Receipt actions report the error before the operation leaves the queue.
private suspend fun receiptSync(
    body: JsonElement,
    throwable: ApiException,
    container: AppContainer,
    session: Session,
    operation: PendingOperation,
    post: JsonElement,
    failureDetails: JsonElement
) {
    if (JsonHelpers.getStringOrDefault(body, "action", "") == "receipt") {
        SyncWorker.handleReceiptFailure(
            post,
            container,
            session,
            operation,
            failureDetails,
            JsonHelpers.jsonObjectOf("error" to throwable.code)
        )
    }
    // This runs for every action, so non-receipt operations are dropped without retry.
    container.repository.removePendingOperations(session.cacheKey, listOf(operation.id))
}
