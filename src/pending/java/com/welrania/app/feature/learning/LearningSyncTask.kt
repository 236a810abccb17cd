/*
 * Keeps learning data in the cache store in step and starts offline runs. syncPolicies seeds a
 * document for each policy with no stored record, then writes the whole list in one block;
 * flushOutbox replaces one record and logs the change; syncCase checks the session epoch, builds a
 * command, activates the session and passes it to the offline runner.
 */
package com.welrania.app.feature.learning

import androidx.room.util.performSuspending
import app.http.call.JsonHelpers
import app.storage.CacheStore
import app.storage.RecordQueryBlock
import app.storage.RecordWriteBlock
import app.storage.StorageChange
import app.storage.StoredRecord
import app.storage.SyncPolicy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull

internal class LearningSyncTask {

    suspend fun syncPolicies(policies: List<SyncPolicy>, store: CacheStore, value: JsonElement) {
        policies.forEach { policy ->
            val dao = store.database.recordDao()
            val existing = performSuspending(dao.db, true, false, RecordQueryBlock(policy.scope, 0, policy.id))
            // Only policies without a stored record get an initial document
            if (existing == null) {
                // A non-null value seeds every missing policy alike; only when value is JsonNull
                // does each policy fall back to its own defaultValue through keyOf.
                val initial = if (value != JsonNull) value else store.keyOf(policy.defaultValue)
                store.putDocument(policy.scope, "sync.policies", policy.id, initial)
            }
        }
        val dao = store.database.recordDao()
        performSuspending(dao.db, false, true, RecordWriteBlock(dao, policies, 2))
    }

    suspend fun flushOutbox(store: CacheStore, record: StoredRecord, scope: String, namespace: String, id: String) {
        // The record is deleted by key before the write block runs, and the change entry is
        // appended only after both steps finish.
        store.database.recordDao().deleteByKeys(listOf(record.key))
        val dao = store.database.recordDao()
        performSuspending(dao.db, false, true, RecordWriteBlock(dao, listOf(record), 0))
        store.appendEntries(listOf(StorageChange(scope, namespace, id)))
    }

    suspend fun syncCase(module: AppModule, epochId: String, type: String, case: String): Any? {
        val session = module.graph.sessions.current.value
        // Throws IllegalStateException on an epoch mismatch, before any command is built or the
        // session activated.
        check(session.epoch.toString() == epochId) { "Learning context changed" }
        // The listed types get their command from PendingPlayback on the IO dispatcher; any other
        // type parses case as a JSON object.
        val command: JsonElement = when (type) {
            "streamFrames", "digest", "api", "store", "wordSegments", "scriptEvaluate", "digests", "publicJson" -> {
                withContext(Dispatchers.IO, PendingPlayback(1, case, null))
            }
            else -> {
                JsonHelpers.defaultJson.getObject(case)
            }
        }
        module.graph.sessions.activate(session)
        val entry = module.graph.offlineRuns
        // Both ids fall back to empty strings when the command lacks offlineId or offlineRunId.
        val platformId = JsonHelpers.getString(command, "offlineId", "")
        val timestampStr = JsonHelpers.getString(command, "offlineRunId", "")
        return entry.runOffline(session, platformId, timestampStr, TimeEntry(type, module, command, session, epochId, null))
    }
}
