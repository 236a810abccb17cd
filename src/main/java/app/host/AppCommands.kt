package app.host

import app.bridge.OfflineStore
import app.storage.Session

/**
 * JS's named commands (AppModule.command): the command dispatcher sets [handler], which answers
 * each command (name, payload, the JS epoch it was sent in) with JSON text; a command no handler
 * takes fails as an unknown one.
 */
class AppCommands {
    @Volatile
    var handler: (suspend (name: String, payload: String, epoch: String) -> String)? = null

    suspend fun execute(name: String, payload: String, epoch: String): String {
        val current = handler ?: throw IllegalArgumentException("Unknown command: $name")
        return current(name, payload, epoch)
    }
}

/**
 * Runs a JS command for a run of an offline task (graph.offlineRuns). With a run id the command
 * is one of the run's jobs, so stopping the task (or a newer run) cancels it, and it starts only
 * while that run may go on (OfflineStore.ensureRunnable); a blank run id runs it untracked: the
 * store's withTaskLock.
 */
class OfflineRuns(private val store: OfflineStore) {
    suspend fun <T> runTracked(session: Session, id: String, runId: String, block: suspend () -> T): T =
        store.withTaskLock(session, id, runId, block)
}
