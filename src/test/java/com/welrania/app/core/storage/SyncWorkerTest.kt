/*
 * Runs the sync worker directly against a local test server to check how queued outbox requests
 * are posted and recorded. signedIn initializes WorkManager with a synchronous executor, signs a
 * user in on the server and saves the returned tokens as the app's session. runWorker builds
 * WorkerParameters by hand, with the given scope as input data, and waits for doWork in
 * runBlocking. Each test enqueues QueuedRequest rows inside a store transaction and runs the
 * worker. It then checks what the server received, along with the sync coordinator's pending list
 * and its per-operation records.
 */
package com.welrania.app.core.storage

import androidx.work.Configuration
import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.SynchronousExecutor
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.storage.QueuedRequest
import app.storage.Session
import com.welrania.app.app.WelraNiaApplication
import java.util.UUID
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.LocalServer

@RunWith(RobolectricTestRunner::class)
class SyncWorkerTest {
    private fun signedIn(server: LocalServer): WelraNiaApplication {
        val app = RuntimeEnvironment.getApplication() as WelraNiaApplication
        try {
            // WorkManager.initialize throws IllegalStateException when WorkManager is already set
            // up in this process. The exception is swallowed so both tests can go through the same
            // setup.
            WorkManager.initialize(app, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        } catch (already: IllegalStateException) {
        }
        val tokens = server.signIn("sync@example.org")
        // Only the access token, refresh token and user id come from the server's sign-in reply.
        // The other Session arguments are empty strings, 0L and Session.defaultServer().
        app.component.sessionStore.saveSession(Session(tokens.getString("accessToken"), tokens.getString("refreshToken"), tokens.getString("userId"), "", "", "", 0L, Session.defaultServer(), "", xo.t_2.INSTANCE), true)
        return app
    }

    private fun runWorker(app: WelraNiaApplication, scope: String): ListenableWorker.Result {
        // The progress and foreground updaters return futures that are already set to null. Any
        // progress or foreground report from the worker therefore completes at once, without a
        // running WorkManager.
        val parameters = WorkerParameters(
            UUID.randomUUID(),
            Data.Builder().putString("scope", scope).build(),
            emptyList(),
            WorkerParameters.RuntimeExtras(),
            0,
            0,
            SynchronousExecutor(),
            WorkManagerTaskExecutor(SynchronousExecutor()),
            WorkerFactory.getDefaultWorkerFactory(),
            ProgressUpdater { _, _, _ -> SettableFuture.create<Void>().apply { set(null) } },
            ForegroundUpdater { _, _, _ -> SettableFuture.create<Void>().apply { set(null) } },
        )
        // runBlocking waits for doWork to finish, so each test can compare the returned Result
        // directly with Result.success().
        return runBlocking { SyncWorker(app, parameters).doWork() }
    }

    /** A queued study-session operation is posted by the sync worker, leaves the outbox and gets its receipt. */
    @Test
    fun queuedOperationIsPostedAndItsReceiptStored() {
        host.AndroidKeyStoreHost.install()
        LocalServer.start().use { server ->
            val app = signedIn(server)
            val component = app.component
            val session = component.sessionStore.state.value
            // The request is scoped by session.userKey(). The same key is passed as the worker's
            // scope input, which is how this run finds the request.
            val request = QueuedRequest("op-9", session.userKey(), "POST", "/api/study/session/sync", """{"planId":"plan-9"}""", System.currentTimeMillis())
            runBlocking { component.store.transaction { component.store.enqueue(listOf(request), JsonObject(emptyMap())) } }

            assertEquals(ListenableWorker.Result.success(), runWorker(app, session.userKey()))

            // single() also fails unless the server saw exactly one post to the sync path, so a
            // duplicate send would be caught here.
            assertEquals("plan-9", server.synced("/api/study/session/sync").single().getJSONObject("body").getString("planId"))
            runBlocking {
                // After success the scope's pending list must be empty, and a receipt must exist
                // under study.receipts for the operation id op-9.
                assertTrue(component.syncCoordinator.pending(session.userKey(), -1L, "").isEmpty())
                assertNotNull(component.syncCoordinator.record(session.userKey(), "study.receipts", "op-9"))
            }
        }
    }

    /**
     * An HTTP error is sorted by its status: a 404 is recorded as such, stays queued, and the next
     * operation is still sent, in that run and in a later one.
     */
    @Test
    fun notFoundIsRecordedWithItsStatusAndTheNextOperationSent() {
        host.AndroidKeyStoreHost.install()
        LocalServer.start().use { server ->
            val app = signedIn(server)
            val component = app.component
            val scope = component.sessionStore.state.value.userKey()
            // op-1 is a DELETE of a note the server does not have, so it is answered with 404.
            // op-2 is enqueued after it in the same transaction.
            val missing = QueuedRequest("op-1", scope, "DELETE", "/api/notes/missing", "{}", 1L)
            val next = QueuedRequest("op-2", scope, "POST", "/api/study/session/sync", """{"planId":"plan-2"}""", 2L)
            runBlocking { component.store.transaction { component.store.enqueue(listOf(missing, next), JsonObject(emptyMap())) } }

            assertEquals(ListenableWorker.Result.success(), runWorker(app, scope))

            // op-2 reached the server in the same run, so the 404 on op-1 did not stop the worker
            // from sending the next operation.
            assertEquals("plan-2", server.synced("/api/study/session/sync").single().getJSONObject("body").getString("planId"))
            runBlocking {
                // The failure record's value is text that holds the HTTP status. The !! fails the
                // test with a NullPointerException if no failure was recorded for op-1.
                val failure = component.syncCoordinator.record(scope, "sync.failures", "op-1")!!.value
                assertTrue(failure, failure.contains("\"status\":404"))
                // Only op-1 is still pending: op-2 left the outbox on success, while the 404
                // operation stays queued.
                assertEquals(listOf("op-1"), component.syncCoordinator.pending(scope, -1L, "").map { it.id })
            }

            val later = QueuedRequest("op-3", scope, "POST", "/api/study/session/sync", """{"planId":"plan-3"}""", 3L)
            runBlocking { component.store.transaction { component.store.enqueue(listOf(later), JsonObject(emptyMap())) } }
            assertEquals(ListenableWorker.Result.success(), runWorker(app, scope))
            // The server lists both sync posts in arrival order, plan-2 from the first run and
            // plan-3 from the second. This shows the still-queued op-1 does not block operations
            // enqueued later.
            assertEquals(
                listOf("plan-2", "plan-3"),
                server.synced("/api/study/session/sync").map { it.getJSONObject("body").getString("planId") },
            )
        }
    }
}
