/*
 * Returns an offline permit for a key, either reusing the cached one or posting a new request to
 * the server. All work runs under the store-wide lock, and the write-back also takes the per-key
 * lock, so locks are taken store first, then key. Either path passes the result through
 * refreshFetch before returning it.
 */
package app.bridge

import app.http.call.JsonHelpers
import app.storage.Session
import kotlinx.coroutines.sync.withLock
import wk.k_2
import wk.x_2

suspend fun fetchOfflinePermit(store: OfflineStore, source: Session, key: String): k_2 {
    return store.lock.withLock {
        val cached = store.cachedPermit(source, key)
        val permit = JsonHelpers.getObject("permit", cached)
        val fetchedAt = store.fetchedAt[key]
        // Reuse the stored permit if it belongs to the current epoch and its token outlives the refresh margin.
        if (fetchedAt == source.epoch && JsonHelpers.getStringOrDefault(permit, "downloadToken", "").isNotBlank() && JsonHelpers.getLong(permit, "downloadExpiresAt", 0L) > System.currentTimeMillis() + JsonHelpers.getLong(store.refreshInfo(store.cachedPermit(source, key)), "permitRefreshMs", 0L)) {
            return store.refreshFetch(source, cached)
        }
        val request = JsonHelpers.jsonObjectOf(
            "requestId" to JsonHelpers.getStringOrDefault(cached, "requestId", ""),
            "deviceId" to store.deviceId,
            "kind" to JsonHelpers.getStringOrDefault(cached, "kind", ""),
            "sourceId" to JsonHelpers.getStringOrDefault(cached, "sourceId", "")
        )
        val raw = store.api.httpClient.execute(
            "/api/offline/permits",
            "POST",
            request
        ) as k_2
        store.api.localeProvider.update(source)
        store.keyLock(key).withLock {
            // Only the "permit" entry of the freshly reread cache is replaced; the store keeps
            // this unrefreshed form, while the caller gets refreshFetch's result.
            val fresh = x_2(store.cachedPermit(source, key) + Pair("permit", raw))
            val fixed = store.refreshFetch(source, fresh)
            store.storePermit(key, fresh)
            // Stamping the session epoch lets later calls in the same epoch reuse this permit.
            store.fetchedAt[key] = source.epoch
            store.onFetched?.invoke()
            return fixed
        }
    }
}
