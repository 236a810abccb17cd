/*
 * Queries each scope in scopeMap for its stored rows and reports the watched ones for epochScope
 * as one storageChanged event per scope, then suspends until cancelled. Before the loop it
 * launches the block built by m0_2 from the same module, session and map. For each scope it runs a
 * read-only query for rows whose namespace is in that scope's set. notifyChanges then filters the
 * rows again against the whole map, and emits only while the account session still has the same
 * epoch as epochScope.
 */
package com.welrania.app.feature.learning

import androidx.lifecycle.m0_2
import androidx.room.util.appendPlaceholders
import androidx.room.util.performSuspending
import core.jsonObjectOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonArray
import app.storage.RecordQuery
import app.storage.Session
import app.storage.StorageKey

/**
 * Reads the records of every scope in [scopeMap] and reports the matching ones for
 * [epochScope], then stays suspended until cancelled.
 */
class StorageChangeNotifier(
    private val scopeMap: LinkedHashMap<String, Set<String>>,
    private val module: AppModule,
    private val epochScope: Session,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // UNDISPATCHED runs the launched block on the current thread up to its first suspension,
        // so it starts before any query below runs.
        scope.launch(start = CoroutineStart.UNDISPATCHED, block = m0_2(module, epochScope, scopeMap, null, 3))
        for ((key, value) in scopeMap) {
            val store = module.graph.store
            val namespaces = value.toList()
            val dao = store.database.records()
            val builder = StringBuilder()
            builder.append("SELECT scope,namespace,id FROM records WHERE scope=? AND namespace IN (")
            // Writes one placeholder per namespace, so a scope watching three namespaces gets IN
            // (?,?,?).
            appendPlaceholders(builder, namespaces.size)
            val sql = builder.append(")").toString()
            // Runs as a read-only call outside a transaction on the records database.
            val rows: List<StorageKey> = performSuspending(dao.db, true, false, RecordQuery(sql, key, namespaces, 1))
            notifyChanges(module, epochScope, scopeMap, rows)
        }
        // Keeps invoke from returning, so the coroutine that runs it stays active until the caller
        // cancels it.
        awaitCancellation()
    }

    companion object {
        /** Emits `storageChanged` for the [changes] whose scope and namespace are watched in [scopeMap]. */
        @JvmStatic
        fun notifyChanges(
            module: AppModule,
            epochScope: Session,
            scopeMap: Map<String, Set<String>>,
            changes: List<StorageKey>
        ) {
            // If the account has moved to another session epoch since epochScope was captured, the
            // rows are dropped and nothing is emitted.
            if (module.graph.account.session.value.epoch == epochScope.epoch) {
                val list2 = ArrayList<StorageKey>()
                for (storageKey in changes) {
                    // A row whose scope is not in the map gets an empty set and is skipped.
                    val set = scopeMap[storageKey.scope] ?: emptySet()
                    if (set.contains(storageKey.namespace)) {
                        list2.add(storageKey)
                    }
                }

                // No event is sent when no row matches.
                if (!list2.isEmpty()) {
                    // The epoch is sent as a string, so epoch 7 appears as "7".
                    val epoch = "epoch" to epochScope.epoch.toString()
                    val entries = list2.map { storageKey ->
                        jsonObjectOf(
                            "scope" to storageKey.scope,
                            "namespace" to storageKey.namespace,
                            "id" to storageKey.id
                        )
                    }
                    // All matched rows go out together in one changes array of scope, namespace
                    // and id objects.
                    module.emit(
                        "storageChanged",
                        jsonObjectOf(
                            epoch,
                            "changes" to JsonArray(entries)
                        ).toString()
                    )
                }
            }
        }
    }
}
