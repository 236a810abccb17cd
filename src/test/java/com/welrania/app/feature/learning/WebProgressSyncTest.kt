/*
 * Follows a web player's progress report from PlayerModule into storage and out to the server. A
 * signed-in session is saved, and the module opens a web page with a progress descriptor. reported
 * then records a position of 5000 ms. The test polls the sync coordinator until a request is
 * pending and checks the resume record. It then runs SyncWorker by hand and reads back what
 * LocalServer received on the progress path. WorkManager is set up with a synchronous executor, so
 * its work runs on the calling thread.
 */
package com.welrania.app.feature.learning

import android.os.Looper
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
import app.storage.Session
import com.facebook.react.bridge.PromiseImpl
import com.facebook.react.bridge.ReactApplicationContext
import com.welrania.app.app.WelraNiaApplication
import com.welrania.app.core.storage.SyncWorker
import com.welrania.app.media.PlayerState
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.LocalServer

@RunWith(RobolectricTestRunner::class)
class WebProgressSyncTest {
    /** A web player report is written (resume document and queued request) and the sync worker posts it. */
    @Test
    fun reportedWebProgressIsSavedAndSynced() {
        host.AndroidKeyStoreHost.install()
        LocalServer.start().use { server ->
            val app = RuntimeEnvironment.getApplication() as WelraNiaApplication
            try {
                // WorkManager.initialize throws IllegalStateException when WorkManager is already
                // set up in this process. The catch below ignores that, so an earlier setup stays
                // in place.
                WorkManager.initialize(app, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
            } catch (already: IllegalStateException) {
            }
            val tokens = server.signIn("progress@example.org")
            val component = app.component
            // Only the tokens and user id come from the sign-in; the pair and language fields are
            // empty strings.
            component.sessionStore.saveSession(Session(tokens.getString("accessToken"), tokens.getString("refreshToken"), tokens.getString("userId"), "", "", "", 0L, Session.defaultServer(), "", xo.t_2.INSTANCE), true)
            // The epoch and userKey are read back from the store, so the open command and the sync
            // scope match the saved session.
            val session = component.sessionStore.state.value
            val module = PlayerModule(ReactApplicationContext(app))
            shadowOf(Looper.getMainLooper()).idle()
            // The page's open hands the module its descriptor.
            module.command(
                session.epoch.toString(), "open",
                """{"identity":"page-1","web":true,"videoId":"v1","runtimePolicy":{"playback":{"webProgressFlushMs":0,"progressMaxMs":600000}},""" +
                    """"progress":{"path":"/api/media/progress","body":{"resourceType":"video","resourceId":"m1"},"resume":{"namespace":"media.resume","id":"m1"}}}""",
                PromiseImpl(null, null),
            )
            shadowOf(Looper.getMainLooper()).idle()

            // Reports 5000 ms of a 60000 ms video, for the same videoId v1 the open named.
            module.reported("v1", PlayerState(position = 5_000L, duration = 60_000L))
            // Polls for up to 10 seconds, idling the looper and sleeping 20 ms between checks. If
            // nothing is pending by the deadline, the loop ends and the assertions below fail.
            val deadline = System.currentTimeMillis() + 10_000
            while (runBlocking { component.syncCoordinator.pending(session.userKey(), -1L, "").isEmpty() } && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            // The resume record is stored under the namespace and id from the descriptor's resume
            // entry.
            runBlocking { assertNotNull(component.syncCoordinator.record(session.userKey(), "media.resume", "m1")) }

            // Parameters are built by hand so SyncWorker can run directly. The input's scope is
            // the session's userKey, and both updaters answer with an already completed future.
            val parameters = WorkerParameters(
                UUID.randomUUID(), Data.Builder().putString("scope", session.userKey()).build(), emptyList(),
                WorkerParameters.RuntimeExtras(), 0, 0, SynchronousExecutor(), WorkManagerTaskExecutor(SynchronousExecutor()),
                WorkerFactory.getDefaultWorkerFactory(),
                ProgressUpdater { _, _, _ -> SettableFuture.create<Void>().apply { set(null) } },
                ForegroundUpdater { _, _, _ -> SettableFuture.create<Void>().apply { set(null) } },
            )
            // doWork suspends, hence runBlocking. A success result is required before the server
            // is inspected.
            assertEquals(ListenableWorker.Result.success(), runBlocking { SyncWorker(app, parameters).doWork() })
            // single() fails unless exactly one request reached the progress path. Its body must
            // carry the descriptor's resource id and the reported position.
            val body = server.synced("/api/media/progress").single().getJSONObject("body")
            assertEquals("m1", body.getString("resourceId"))
            assertEquals(5_000L, body.getLong("positionMs"))
        }
    }
}
