/*
 * Checks what saving a session does to in-flight work: a call tagged with an older request epoch
 * fails, the job store is reloaded from the offline directory, and one unique sync work is queued
 * for the user. A local HttpServer holds every request until release is counted down, so the stale
 * call is still running when the session is saved. ApiClient here is the container exposing
 * apiClient, jobStore and sessionStore.
 */
package app.host

import android.app.Application
import androidx.work.Configuration
import androidx.work.WorkManager
import app.storage.Session
import com.sun.net.httpserver.HttpServer
import host.AndroidKeyStoreHost
import java.io.File
import java.io.IOException
import java.net.InetSocketAddress
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.serialization.json.JsonObject
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SessionEpochResetTest {
    /** A login under a new epoch cancels calls of the old epoch, reloads the jobs and queues sync. */
    @Test
    fun newEpochCancelsStaleCallsReloadsJobsAndQueuesSync() {
        AndroidKeyStoreHost.install()
        val context = RuntimeEnvironment.getApplication()
        if (!WorkManager.isInitialized()) WorkManager.initialize(context, Configuration.Builder().build())
        val release = CountDownLatch(1)
        val server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        // Each handler blocks up to 10 seconds on release, keeping the stale call in flight; the
        // finally block counts it down so the server can stop.
        server.createContext("/") { exchange -> release.await(10, TimeUnit.SECONDS); exchange.close() }
        // A cached pool stops the blocked handler from stalling any other exchange.
        server.executor = java.util.concurrent.Executors.newCachedThreadPool()
        server.start()
        try {
            val container = ApiClient(context)
            val session = Session("access", "r", "u1", "p1", "en", "zh", 0L, "https://server.example/", "", xo.t_2.INSTANCE)
            File(context.filesDir, "offline/task1").mkdirs()
            // This task's scope is the new session's scopeKey, so task1 is the one job expected
            // after reload.
            File(context.filesDir, "offline/task1/transfer.json").writeText("""{"scope":"${session.scopeKey()}"}""")
            // stale exists only in memory and must be gone after reload.
            container.jobStore.setJob("stale", JsonObject(emptyMap()))

            val failed = CountDownLatch(1)
            // The call carries epoch 0 in the header the client uses to tag requests.
            val stale = Request.Builder().url("http://localhost:${server.address.port}/api/x").header("X-Welrania-Request-Epoch", "0").build()
            container.apiClient.primaryClient.newCall(stale).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) = failed.countDown()
                override fun onResponse(call: Call, response: Response) = response.close()
            })
            // Polls until the dispatcher reports the call running, so saveSession meets a call
            // already in flight rather than one still queued.
            while (container.apiClient.primaryClient.dispatcher.runningCallsCount() == 0) Thread.sleep(10)

            container.sessionStore.saveSession(session, true)

            // The server never answers before release, so only cancellation can make this call
            // fail within the wait.
            assertTrue(failed.await(10, TimeUnit.SECONDS))
            val deadline = System.currentTimeMillis() + 10_000
            // Reloading happens off this thread; this polls for up to 10 seconds until the key set
            // is exactly task1.
            while (container.jobStore.jobsById.keys != setOf("task1") && System.currentTimeMillis() < deadline) Thread.sleep(20)
            assertEquals(setOf("task1"), container.jobStore.jobsById.keys)
            // The unique work is named sync: plus the session's userKey; one entry means one sync
            // was queued.
            val work = WorkManager.getInstance(context).getWorkInfosForUniqueWork("sync:" + session.userKey()).get(10, TimeUnit.SECONDS)
            assertEquals(1, work.size)
        } finally {
            release.countDown()
            server.stop(0)
        }
    }
}
