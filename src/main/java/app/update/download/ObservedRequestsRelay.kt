package app.update.download

import app.tasks.RequestSession

/** Hands an observed request session on to the commit that stores it. */
interface ObservedRequestsRelay {
    suspend fun observe(session: RequestSession, commit: suspend (RequestSession) -> Unit)
}
