package app.storage

import app.host.ApiClient
import kotlin.jvm.internal.Ref
import network.json
import network.jsonObjectOf

/** The sync worker's earliest-retry holder as the batch path passes it on. */
typealias BatchPoster = Ref.LongRef

/**
 * A sent operation recorded as an http.changes document ({id, path, method, body}), the change
 * the server now holds, as SyncUrlKt.queueHttpChange writes it.
 */
suspend fun recordHttpChange(container: ApiClient, scope: String, op: PendingOperation) =
    container.repository.put(
        scope,
        "http.changes",
        op.id,
        jsonObjectOf("id" to op.id, "path" to op.path, "method" to op.method, "body" to json.parseToJsonElement(op.body)),
    )

/** An operation the server accepted in a batch, recorded as recordHttpChange does. */
suspend fun applySyncedOperation(container: ApiClient, scope: String, op: PendingOperation) = recordHttpChange(container, scope, op)
