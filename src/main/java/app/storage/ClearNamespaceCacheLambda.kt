/*
 * Clears a namespace's records in one of two ways: cache records whose path matches a prefix, or
 * records of one kind (every kind when none is given). Each function reads the namespace from
 * params and queries the matching records. It hands them to appendEntries, then runs a deleter
 * with the same filter on the writer's executor.
 */
package app.storage

import app.http.call.JsonHelpers

internal suspend fun clearNamespaceCacheByPathPrefix(
  store: CacheStore,
  scope: String,
  params: wk.k_2
): wk.u_2 {
  val ns = JsonHelpers.requireString("namespace", params)
  val pathPrefix = JsonHelpers.getStringOrDefault(params, "pathPrefix", "")
  val escapedPrefix = store.escapeLikePattern(pathPrefix)
  val selection = "scope=? AND namespace=? AND kind='cache' AND path LIKE ? ESCAPE '\\'"
  store.appendEntries(
    store.queryRecords(selection, listOf(scope, ns, escapedPrefix))
  )
  runInTransaction(
    store.db().writer().executor,
    RecordDeleter(scope, ns, escapedPrefix, 1),
    false,
    true
  )
  return wk.u_2
}

internal suspend fun clearNamespaceCacheByKind(
  store: CacheStore,
  scope: String,
  params: wk.k_2
): wk.u_2 {
  val ns = JsonHelpers.requireString("namespace", params)
  // A blank or absent kind becomes null, which widens the selection to every kind in the
  // namespace.
  val kind = JsonHelpers
    .getStringOrDefault(params, "kind", "")
    .ifBlank { null }
  val selection = if (kind != null) {
    "scope=? AND namespace=? AND kind=?"
  } else {
    "scope=? AND namespace=?"
  }
  // A missing kind is left out of the bound arguments, matching the selection
  store.appendEntries(
    store.queryRecords(selection, listOfNotNull(scope, ns, kind))
  )
  runInTransaction(
    store.db().writer().executor,
    RecordDeleter(scope, ns, kind, 0),
    false,
    true
  )
  return wk.u_2
}
