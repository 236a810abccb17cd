/*
 * Drives OfflineWorker directly, with hand-built WorkerParameters and a synchronous WorkManager,
 * against a LocalServer, using a task record written to offline/<id>/transfer.json. The worker's
 * ForegroundInfo is captured into a field, and BridgeDispatcher output goes to a buffer so that JS
 * events can be read. The test runs one failing transfer, then pauses through the notification's
 * action, reruns, resumes, and finally registers and stops a second run. Every check reads the
 * record file again, so the steps must run in this order.
 */
package com.welrania.app.core.offline

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import org.robolectric.shadows.ShadowNetworkCapabilities
import androidx.work.Configuration
import androidx.work.Data
import androidx.work.ForegroundInfo
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.SynchronousExecutor
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.storage.Session
import com.welrania.app.app.WelraNiaApplication
import com.facebook.react.runtime.BridgeDispatcher
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.PrintStream
import java.util.UUID
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import server.LocalServer

@RunWith(RobolectricTestRunner::class)
class OfflineWorkerTest {
    /**
     * A run fetches the task's permit from the backend; the local server's unsigned permit fails
     * the app's check, so the attempt is counted and a retry queued. A task paused through its
     * notification's action is left alone by the next run; resume clears the pause; a stop ends
     * the run.
     */
    @Test
    fun runFailsOnTheUnsignedPermitThenPauseResumeAndStop() {
        host.AndroidKeyStoreHost.install()
        LocalServer.start().use { server ->
            val app = RuntimeEnvironment.getApplication() as WelraNiaApplication
            // initialize throws IllegalStateException when WorkManager already exists in this
            // process, so that case is ignored.
            try {
                WorkManager.initialize(app, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
            } catch (already: IllegalStateException) {
            }
            // The device is online.
            val connectivity = app.getSystemService(ConnectivityManager::class.java)
            val capabilities = ShadowNetworkCapabilities.newInstance()
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
            val tokens = server.signIn("offline@example.org")
            val store = app.component.sessionStore
            store.saveSession(Session(tokens.getString("accessToken"), tokens.getString("refreshToken"), tokens.getString("userId"), "", "", "", 0L, Session.defaultServer(), "", xo.t_2.INSTANCE), true)
            val session = store.state.value
            // A 64-character id, 'ab' repeated 32 times, names both the task directory and the
            // unique work 'offline:<id>'.
            val id = "ab".repeat(32)
            // The record the register command writes for a task; the run takes its policy from the
            // runtime-policy asset's offline section.
            val directory = File(app.filesDir, "offline/$id").apply { mkdirs() }
            // The scope comes from session.scopeKey(); the worker is told session.userKey()
            // separately through its input data.
            File(directory, "transfer.json").writeText(
                """{"scope":"${session.scopeKey()}","requestId":"req-1","kind":"course","sourceId":"c-1"}""",
            )
            // Parses the file again on each call, so each check sees what the worker last wrote.
            fun record() = Json.parseToJsonElement(File(directory, "transfer.json").readText()).jsonObject

            val js = ByteArrayOutputStream()
            // Restored by AppStart.restoreOutput at the end of the test.
            BridgeDispatcher.setOutput(PrintStream(js, true))
            // This worker is built by hand and never enqueued, so the ENQUEUED entry checked below
            // comes from the app's own code.
            assertEquals(ListenableWorker.Result.success(), runBlocking { worker(app, id, session.userKey()).doWork() })
            // Lets events posted to the main looper reach the captured output.
            shadowOf(Looper.getMainLooper()).idle()
            // JS learned the run's id when it started, through the run's headless task: the run that then stopped.
            val runId = Regex("""startHeadlessTask \[1,"START",\{"id":"$id","runId":"([^"]+)"""").find(js.toString())!!.groupValues[1]
            // The text after the first offlineStopped event must name that same run.
            assertTrue(js.toString(), js.toString().substringAfter("event offlineStopped").contains(runId))
            assertTrue(server.requests.contains("POST /api/offline/permits"))
            // One failed permit check counts as one attempt, and no permit is kept in the record.
            assertEquals("1", record()["transferAttempt"]!!.jsonPrimitive.content)
            assertFalse(record().containsKey("permit"))
            val queued = WorkManager.getInstance(app).getWorkInfosForUniqueWork("offline:$id").get()
            // single() also requires that exactly one work entry exists under that unique name.
            assertEquals(WorkInfo.State.ENQUEUED, queued.single().state)

            // The running download's notification pauses it through its action.
            foreground!!.notification.actions.single().actionIntent.send()
            shadowOf(Looper.getMainLooper()).idle()
            val deadline = System.currentTimeMillis() + 10_000
            // The pause may be written after the looper is idle, so the record is polled every 20
            // ms for up to 10 s.
            while (record()["paused"] == null && System.currentTimeMillis() < deadline) Thread.sleep(20)
            assertEquals("true", record()["paused"]!!.jsonPrimitive.content)
            // A run over a paused record must not attempt a transfer, so the attempt count stays
            // at 1.
            runBlocking { worker(app, id, session.userKey()).doWork() }
            assertEquals("1", record()["transferAttempt"]!!.jsonPrimitive.content)

            val downloader = app.component.offlineDownloader
            runBlocking { downloader.resume(session, id) }
            assertFalse(record().containsKey("paused"))

            var stopped: String? = null
            // Records the runId that the stop reports.
            app.component.offlineDownloads.onStopped = { _, runId -> stopped = runId }
            downloader.registerTask(session, id, "run-2")
            val progress = downloader.progressFor(id, "run-2")
            // Stopping run-2 must fire onStopped with 'run-2' once the looper runs, and must set
            // the progress value taken before the stop to true.
            downloader.stopTask(id, "run-2")
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals("run-2", stopped)
            assertEquals(true, progress.value)
            host.AppStart.restoreOutput()
        }
    }

    /**
     * Shared by every worker() call, so it holds the ForegroundInfo from whichever run set it
     * last.
     */
    private var foreground: ForegroundInfo? = null

    /**
     * Builds the worker with the task id and scope as input data, no tags, and a run attempt count
     * of 0. Synchronous executors are used, so doWork's surrounding work runs on the calling
     * thread.
     */
    private fun worker(app: WelraNiaApplication, id: String, scope: String): OfflineWorker {
        // Stores the info, then returns a future that is already complete, so that setting the
        // foreground never waits.
        val foreground = ForegroundUpdater { _, _, info -> this.foreground = info; SettableFuture.create<Void>().apply { set(null) } }
        // Progress updates are dropped, and their futures are completed at once.
        val progress = ProgressUpdater { _, _, _ -> SettableFuture.create<Void>().apply { set(null) } }
        val parameters = WorkerParameters(
            UUID.randomUUID(),
            Data.Builder().putString("id", id).putString("scope", scope).build(),
            emptyList(),
            WorkerParameters.RuntimeExtras(),
            0,
            0,
            SynchronousExecutor(),
            WorkManagerTaskExecutor(SynchronousExecutor()),
            WorkerFactory.getDefaultWorkerFactory(),
            progress,
            foreground,
        )
        return OfflineWorker(app, parameters)
    }
}
