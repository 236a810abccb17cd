/*
 * Suspending wrappers that pass straight through to the store's refreshPermit and
 * refreshPermitNow; both may return null.
 */
package app.bridge

import app.storage.Session
import wk.k_2

suspend fun refreshOfflinePermit(store: OfflineStore, source: Session, key: String, cached: k_2): k_2? = store.refreshPermit(source, key, cached)

suspend fun refreshOfflinePermitNow(store: OfflineStore, source: Session, key: String, cached: k_2): k_2? = store.refreshPermitNow(source, key, cached)
