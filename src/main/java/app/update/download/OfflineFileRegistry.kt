package app.update.download

import app.storage.Session

/** Opens an offline file entry of a session by its id. */
interface OfflineFileRegistry {
    suspend fun open(session: Session, id: String): Any?
}
