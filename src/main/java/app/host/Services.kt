package app.host

/**
 * The container's network side as its readers name it: `network` is the backend client (the lazy
 * providers), `serverConfig` the current session with its server (the caption controller).
 */
internal class Services(val network: app.http.call.ApiClient, private val sessionStore: app.storage.SessionStore) {
    val serverConfig: kotlinx.coroutines.flow.StateFlow<app.storage.Session> get() = sessionStore.state
}
