/*
 * Small learning-sync helpers. learningSyncExport pairs the context it is given with the File that
 * loader.f returns. learningSyncCopyFrames wraps a JSON frame with its epoch and request id and
 * hands it to the AppModule on the main thread. learningSyncWithTransaction runs a suspend block
 * inside a Room transaction on a given context and then emits the operation queue's pending keys.
 */
package com.welrania.app.feature.learning

import androidx.room.withTransaction
import app.http.call.JsonHelpers
import dg.a
import expo.modules.updates.db.UpdatesDatabase
import app.storage.CacheStore
import app.storage.OperationQueue
import app.storage.Session
import java.io.File
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

internal fun <T> learningSyncLoop(
    input: T,
    items: List<Any?>,
    target: ArrayList<Any?>,
): T {
    // No element of this list can ever be handled: any element ends the loop with an exception.
    for (item in items) {
        if (item != null) throw ClassCastException()
        throw NullPointerException()
    }
    return input
}

internal suspend fun learningSyncExport(
    loader: hg.c_2,
    context: a,
    database: UpdatesDatabase,
    config: kg.b_2,
    update: JSONObject,
): Pair<a, File> = context to loader.f(context, database, config, update)

internal suspend fun learningSyncCopyFrames(
    frameText: String,
    epoch: String,
    requestId: String,
    module: AppModule,
    session: Session,
) {
    // frameText must be valid JSON, because parseToJsonElement throws before anything is
    // delivered.
    val frame =
        JsonHelpers
            .jsonObjectOf(
                "epoch" to epoch,
                "requestId" to requestId,
                "frame" to JsonHelpers.defaultJson.parseToJsonElement(frameText),
            ).toString()

    // Main.immediate runs the block at once when already on the main thread; deliverStored always
    // runs before freshness.
    withContext(Dispatchers.Main.immediate) {
        module.deliverStored(session, frame, zeroAttempts = true)
        module.freshness()
    }
}

internal suspend fun <T> learningSyncWithTransaction(
    repository: CacheStore,
    queue: OperationQueue,
    function: suspend () -> T,
    context: CoroutineContext,
): T {
    // pendingKeys is read before the transaction starts.
    val affected = queue.pendingKeys
    val result =
        repository.database.withTransaction {
            withContext(context) { function() }
        }
    // The emit is reached only after the transaction returns; if function throws, no change is
    // announced.
    if (affected.isNotEmpty()) {
        repository.changes.emit(affected.toList())
    }
    return result
}
