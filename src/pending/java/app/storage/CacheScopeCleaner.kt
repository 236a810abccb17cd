/*
 * Removes scope-related records and cache entries from local storage, handing the matched rows to
 * addPendingItems, and replays a single pending request through SyncWorker before clearing it.
 */
package app.storage

import com.welrania.app.core.storage.SyncWorker
import app.host.ApiClient
import java.util.UUID

class CacheScopeCleaner {
    private suspend fun deleteScopeRecords(
        scopeSystemId: String,
        namespaces: List<String>,
        pairKey: String,
        storage: LocalStorage,
    ) {
        // The placeholder order must match args: pairKey, the namespaces, then the id test, which
        // for scopeSystemId "s1" matches id "s1" exactly or, through prefix "s1:" of length 3, any
        // id starting "s1:".
        val sql = buildString {
            append("scope<>? AND namespace IN (")
            append(namespaces.joinToString(",") { "?" })
            append(") AND (id=? OR substr(id,1,?)=?)")
        }
        val args = buildList {
            add(pairKey)
            addAll(namespaces)
            val prefix = "$scopeSystemId:"
            add(scopeSystemId)
            add(prefix.length)
            add(prefix)
        }
        // Rows are read before the delete so that the queued items still reflect the removed
        // records.
        val rows = storage.queryRows(sql, args)
        storage.database.openHelper.writableDatabase.execSQL("DELETE FROM records WHERE $sql", args.toTypedArray())
        storage.addPendingItems(rows)
    }

    private suspend fun removeCacheEntries(
        storage: LocalStorage,
        scopeSystemId: String,
        namespace: String,
        pathPrefix: String,
    ) {
        val pattern = storage.escapeLike(pathPrefix)
        val sql = "scope=? AND namespace=? AND kind='cache' AND path LIKE ? ESCAPE '\\'"
        // The matched cache rows are queued before deleteForPrefix removes metadata with the same
        // escaped pattern.
        val rows = storage.queryRows(sql, listOf(scopeSystemId, namespace, pattern))
        storage.addPendingItems(rows)
        storage.database.pathMetadataDao().deleteForPrefix(
            UUID.randomUUID().toString(),
            scopeSystemId,
            namespace,
            pattern,
        )
    }

    private suspend fun syncPendingRequest(
        request: PendingRequest,
        client: ApiClient,
        scope: SyncScope,
        payload: xo.k,
        localSnapshot: xo.k,
        remoteSnapshot: xo.k,
    ) {
        // Requests other than GET are sent to the server before syncing.
        if (request.method != "GET") {
            sendRequest(client, scope.systemId(), request, )
        }
        SyncWorker.syncRequest(localSnapshot, client, scope, request, remoteSnapshot, payload)
        // Clearing runs only after syncRequest returns, so a sync that throws leaves the request
        // pending.
        client.storage.clearPendingRequests(scope.systemId(), listOf(request.id))
    }
}
