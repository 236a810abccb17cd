/*
 * Signs in against a LocalServer, saves that session, and queues one POST operation for the
 * session's scope in the app's store. It then marks the active network as validated and calls
 * AppUtils.runSyncTask. The test polls the sync coordinator until nothing is pending, for at most
 * 10 s. Finally the server must have received exactly one sync call carrying planId 'plan-4', and
 * a 'study.receipts' record for 'op-4' must exist.
 */
package app.util

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.work.Configuration
import androidx.work.WorkManager
import app.storage.QueuedRequest
import app.storage.Session
import com.facebook.react.bridge.ReactApplicationContext
import com.welrania.app.app.WelraNiaApplication
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import server.LocalServer

@RunWith(RobolectricTestRunner::class)
class RunSyncTaskTest {
    /** The bridge's sync call queues the scope's SyncWorker under the sync lock, and the worker posts the queued operation. */
    @Test
    fun runSyncTaskReachesTheSyncWorker() {
        host.AndroidKeyStoreHost.install()
        LocalServer.start().use { server ->
            val app = RuntimeEnvironment.getApplication() as WelraNiaApplication
            // WorkManager initializes once per process, and an earlier test may already have done
            // so.
            if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().build())
            val tokens = server.signIn("tasks@example.org")
            val component = app.component
            component.sessionStore.saveSession(Session(tokens.getString("accessToken"), tokens.getString("refreshToken"), tokens.getString("userId"), "", "", "", 0L, Session.defaultServer(), "", xo.t_2.INSTANCE), true)
            val session = component.sessionStore.state.value
            // The scope is session.userKey(), which is the same key used for the sync call and the
            // pending checks below.
            val request = QueuedRequest("op-4", session.userKey(), "POST", "/api/study/session/sync", """{"planId":"plan-4"}""", System.currentTimeMillis())
            // The queue entry is written inside a store transaction, with an empty JSON object as
            // the second argument.
            runBlocking { component.store.transaction { component.store.enqueue(listOf(request), JsonObject(emptyMap())) } }

            // A validated network, so the sync's CONNECTED constraint is met.
            val connectivity = app.getSystemService(ConnectivityManager::class.java)
            val capabilities = ShadowNetworkCapabilities.newInstance()
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)

            // Only queues the work; the loop below waits for the worker to post.
            runBlocking { AppUtils().runSyncTask(ReactApplicationContext(app), session.userKey()) }

            // Polls every 50 ms and idles the main looper so work posted there can run. It stops
            // once pending is empty or after 10 s; on timeout, the assertions below report the
            // failure.
            val deadline = System.currentTimeMillis() + 10_000
            while (runBlocking { component.syncCoordinator.pending(session.userKey(), -1L, "").isNotEmpty() } && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(50)
            }
            // single() also requires that the server saw exactly one call on that path.
            assertEquals("plan-4", server.synced("/api/study/session/sync").single().getJSONObject("body").getString("planId"))
            runBlocking { assertTrue(component.syncCoordinator.record(session.userKey(), "study.receipts", "op-4") != null) }
        }
    }
}
