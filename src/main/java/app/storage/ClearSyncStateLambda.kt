/*
 * Removes sync state for a list of ids, group by group. For each id it hands the failure and
 * policy records to appendEntries, deletes the group's outbox rows in one transaction, then
 * deletes the two keyed records.
 */
package app.storage

internal suspend fun clearSyncState(
  store: CacheStore,
  scope: String,
  ids: List<String>
): Unit {
  for (group in vg.k_2.W0(vg.k_2.Y0(ids))) {
    store.appendEntries(
      group.flatMap {
        listOf(
          StorageRecord(scope, "sync.failures", it),
          StorageRecord(scope, "sync.policies", it)
        )
      }
    )
    val writer = store.db().writer()
    val delStmt = buildString {
      append("DELETE FROM outbox WHERE scope=? AND id IN (")
      com.facebook.imagepipeline.nativecode.b_2.b(group.size, this)
      append(")")
    }
    runInTransaction(
      writer.executor,
      StatementBinder(delStmt, scope, group, 0),
      false,
      true
    )
    val keysToDelete = group.flatMap {
      listOf(
        store.buildKey(scope, "sync.failures", it),
        store.buildKey(scope, "sync.policies", it)
      )
    }
    store.db().writer().deleteRecordsByKeys(keysToDelete)
  }
}
