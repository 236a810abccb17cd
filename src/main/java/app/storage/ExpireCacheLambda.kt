/*
 * Deletes cache records that expire at or before a given time, in the caller's scope or, when all
 * is set, in every scope. It first hands the matching records to appendEntries.
 */
package app.storage

import app.http.call.JsonHelpers

internal suspend fun expireCache(
  store: CacheStore,
  scope: String,
  params: wk.k_2
): wk.u_2 {
  val targetScope = if (JsonHelpers.getBoolean("all", params)) null else scope
  val before = JsonHelpers.getLong(params, "before", 0L)
  val selection = buildString {
    append("kind='cache' AND expires<=?")
    if (targetScope != null) {
      append(" AND scope=?")
    }
  }
  // Without a target scope only the expiry bound is bound
  val args = listOfNotNull(before, targetScope)
  store.appendEntries(
    store.queryRecords(selection, args)
  )
  runInTransaction(
    store.db().writer().executor,
    ExpiredCacheDeleter(targetScope, before),
    false,
    true
  )
  return wk.u_2
}
