/*
 * Three cache maintenance steps: replaying one pending operation, clearing cache entries whose
 * path matches a pattern, and deleting records of given namespaces for an id in every other scope.
 * Both clears read the matching entries with queryRecords and hand them to appendEntries alongside
 * the database change.
 */
package app.storage

import app.bootstrap.AppContainer
import com.welrania.app.core.storage.SyncWorker
import com.welrania.app.feature.learning.RecordingCallback
import java.util.UUID
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.serialization.json.JsonElement

class SyncCacheJob {

    suspend fun syncPending(
        op: PendingOperation,
        container: AppContainer,
        session: Session,
        body: JsonElement,
        headers: JsonElement,
        query: JsonElement,
    ) {
        // Only non-GET operations are recorded as changes before being applied.
        if (op.method != "GET") {
            recordHttpChange(container, session.scopeKey(), op)
        }
        SyncWorker.applyOperation(headers, container, session, op, query, body)
        val repository = container.repository
        // The pending entry is removed only after applyOperation returns, so a throw there leaves
        // it queued.
        repository.removePending(session.scopeKey(), com.facebook.react.uimanager.b0_2.r0(op.id))
    }

    suspend fun clearCacheEntries(store: CacheStore, target: String, scope: String, namespace: String) {
        // The pattern is matched with backslash as the LIKE escape character, as the query below
        // declares.
        val pattern = CacheStore.escapeLikePattern(target)
        val entries = CacheStore.queryRecords(
            store,
            "scope=? AND namespace=? AND kind='cache' AND path LIKE ? ESCAPE '\\'",
            listOf(scope, namespace, pattern),
        )
        CacheStore.appendEntries(store, entries)
        val dao = store.database.recordDao()
        // Each call gets a fresh random mutation id.
        val mutationId = UUID.randomUUID().toString()
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            zf.y_2.P(
                dao.db as a4.e0,
                RecordingCallback(mutationId, scope, namespace, pattern),
                continuation,
                false,
                true,
            )
        }
    }

    suspend fun clearNamespace(id: String, namespaces: List<String>, scope: String, store: CacheStore) {
        val inClause = namespaces.joinToString(",") { "?" }
        // The substr test matches ids that begin with the prefix: id "42" gives prefix "42:" of
        // length 3, matching "42:x" but not "420".
        val scopeClause = "scope<>? AND namespace IN ($inClause) AND (id=? OR substr(id,1,?)=?)"

        // Argument order must follow the placeholders: scope, each namespace, then id, prefix
        // length and prefix.
        val params = com.facebook.react.uimanager.b0_2.r0(scope) + namespaces
        val prefix = "$id:"
        val scopeParams = listOf(id, prefix.length, prefix)
        val args = params + scopeParams

        // Entries are read before the delete, since the rows are gone afterwards.
        val entries = CacheStore.queryRecords(store, scopeClause, args)

        val writable = store.database.j().writableDatabase
        writable.M("DELETE FROM records WHERE $scopeClause", args.toTypedArray())
        CacheStore.appendEntries(store, entries)
    }
}
