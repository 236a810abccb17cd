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
    /** A queued study-session operation is posted by the sync worker, leaves the outbox and gets its receipt. */
    @Test
    fun queuedOperationIsPostedAndItsReceiptStored() {
        host.AndroidKeyStoreHost.install()
        LocalServer.start().use { server ->
            val app = RuntimeEnvironment.getApplication() as WelraNiaApplication
            try {
                WorkManager.initialize(app, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
            } catch (already: IllegalStateException) {
            }
            val tokens = server.signIn("sync@example.org")
            val component = app.component
            component.sessionStore.saveSession(Session(tokens.getString("accessToken"), tokens.getString("refreshToken"), tokens.getString("userId"), "", "", "", 0L, Session.defaultServer(), "", xo.t_2.INSTANCE), true)
            val session = component.sessionStore.state.value
            val request = QueuedRequest("op-9", session.userKey(), "POST", "/api/study/session/sync", """{"planId":"plan-9"}""", System.currentTimeMillis())
            runBlocking { component.store.transaction { component.store.enqueue(listOf(request), JsonObject(emptyMap())) } }

            val parameters = WorkerParameters(
                UUID.randomUUID(),
                Data.Builder().putString("scope", session.userKey()).build(),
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
            assertEquals(ListenableWorker.Result.success(), runBlocking { SyncWorker(app, parameters).doWork() })

            assertEquals("plan-9", server.synced("/api/study/session/sync").single().getJSONObject("body").getString("planId"))
            runBlocking {
                assertTrue(component.syncCoordinator.pending(session.userKey(), -1L, "").isEmpty())
                assertNotNull(component.syncCoordinator.record(session.userKey(), "study.receipts", "op-9"))
            }
        }
    }
}
