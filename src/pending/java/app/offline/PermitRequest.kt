/*
 * Returns a permit for an item while holding the repository's shared mutex. It reuses the stored
 * permit when it is still fresh. Otherwise it requests a new one, saves it into the item's state,
 * and notifies listeners.
 */
package app.offline

import app.api.getJsonLong
import app.api.getJsonString
import app.api.jsonAt
import app.api.jsonObjectOf
import app.storage.Session
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

private class PermitRequest(
  private val repository: OfflineDownloader,
  private val session: Session,
  private val key: String
) {
  suspend operator fun invoke(): JsonElement {
    repository.mutexes.withLock {
      val currentState = repository.readState(session, key)
      val permit = jsonAt("permit", currentState)

      // Reuse the stored permit while it belongs to this session and is not close to expiring.
      if (repository.activeItem[key] == session.epoch &&
        getJsonString(permit, "downloadToken", "").isNotBlank() &&
        getJsonLong(permit, "downloadExpiresAt", 0L) > System.currentTimeMillis() +
          getJsonLong(repository.runtimePolicy(repository.readState(session, key)), "permitRefreshMs", 0L)
      ) {
        return repository.verifyPermit(session, currentState)
      }

      val permitBody = jsonObjectOf(
        "requestId" to getJsonString(currentState, "requestId", ""),
        "deviceId" to repository.deviceId,
        "kind" to getJsonString(currentState, "kind", ""),
        "sourceId" to getJsonString(currentState, "sourceId", "")
      )
      val permitResponse = repository.services.api.sendRequest("/api/offline/permits", "POST", permitBody)
      // The session is checked again after the network call, before any state is changed.
      repository.services.sessions.validate(session)
      val fileMutex = repository.fileMutex(key)

      // The file mutex is taken inside the shared mutex, so both locks are held while the state is
      // written.
      fileMutex.withLock {
        val permitPatch = "permit" to permitResponse
        // Adding the pair replaces any permit entry that is already in the state.
        val updatedState = JsonObject(repository.readState(session, key) + permitPatch)
        val result = repository.verifyPermit(session, updatedState)

        // The state is written only after verifyPermit returns. If it throws, nothing is stored.
        repository.writeTransferState(key, updatedState)
        repository.activeItem[key] = session.epoch
        repository.listeners?.invoke()

        return result
      }
    }
  }
}
