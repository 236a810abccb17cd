/*
 * Each class wraps one repository call with its arguments fixed. Calling invoke runs either the
 * download or its completion for that session, key and permit.
 */
package app.offline

import app.storage.Session
import kotlinx.serialization.json.JsonElement

private class PermitAction(
  private val repository: OfflineDownloader,
  private val job: Session,
  private val key: String,
  private val permit: JsonElement
) {
  suspend operator fun invoke(): Any? {
    return repository.download(job, key, permit)
  }
}

private class PermitCompletion(
  private val repository: OfflineDownloader,
  private val job: Session,
  private val key: String,
  private val permit: JsonElement
) {
  suspend operator fun invoke(): Any? {
    return repository.completeDownload(job, key, permit)
  }
}
