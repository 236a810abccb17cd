/*
 * Both handlers read a required namespace from the payload, query the scope's matching rows, pass
 * them to addPendingItems, then run a ScopedRecordDelete and return xo.t_2.INSTANCE; cleanupCache
 * matches cache rows by the escaped pathPrefix, while cleanupNamespace matches by an optional
 * kind.
 */
package app.storage

import app.api.getJsonString
import app.api.getRequiredString
import dbaccess.DatabaseCalls

internal suspend fun cleanupCache(
    payload: xo.k,
    storage: LocalStorage,
    scope: String,
): Any {
    val namespace = getRequiredString("namespace", payload)
    val pathPrefix = payload.getJsonString("pathPrefix", "")
    val escaped = storage.escapeLike(pathPrefix)
    val items = storage.queryRows(
        "scope=? AND namespace=? AND kind='cache' AND path LIKE ? ESCAPE '\\'",
        listOf(scope, namespace, escaped),
    )
    // The rows are queried and queued before the delete, because they can no longer be read once
    // it has run.
    storage.addPendingItems(items)
    DatabaseCalls.performSuspending(
        storage.database.storageDao().db,
        ScopedRecordDelete(scope, namespace, escaped, 1),
        false,
        true,
    )
    return xo.t_2.INSTANCE
}

internal suspend fun cleanupNamespace(
    payload: xo.k,
    storage: LocalStorage,
    scope: String,
): Any {
    val namespace = getRequiredString("namespace", payload)
    val kind = payload.getJsonString("kind", "").ifBlank { null }
    val clause = buildString {
        append("scope=? AND namespace=?")
        if (kind != null) append(" AND kind=?")
    }
    // A blank kind becomes null, so the kind clause and its argument drop out together: with kind
    // "" only scope and namespace are bound, to two placeholders.
    val args = listOfNotNull(scope, namespace, kind)
    val items = storage.queryRows(clause, args)
    storage.addPendingItems(items)
    DatabaseCalls.performSuspending(
        storage.database.storageDao().db,
        ScopedRecordDelete(scope, namespace, kind, 0),
        false,
        true,
    )
    return xo.t_2.INSTANCE
}
