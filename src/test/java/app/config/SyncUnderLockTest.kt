/*
 * Shows that ConfigValue.runSync waits on SyncWorker's shared lock before it enqueues the scope's
 * unique work. The test holds the lock and starts runSync in a coroutine. After 300 ms it confirms
 * nothing is queued under sync:pair-7, then releases the lock and inspects the one queued item's
 * tag and network constraint.
 */
package app.config

import android.app.Application
import androidx.work.Configuration
import androidx.work.NetworkType
import androidx.work.WorkManager
import com.facebook.react.bridge.ReactApplicationContext
import com.welrania.app.core.storage.SyncWorker
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SyncUnderLockTest {
    /** The inline sync waits for the sync lock, then queues one networked SyncWorker run for its scope. */
    @Test
    fun runSyncQueuesTheScopesSyncUnderTheLock() {
        val app = RuntimeEnvironment.getApplication()
        // Another test in the same process may already have initialized WorkManager, and
        // initializing it twice would throw.
        if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().build())
        val workManager = WorkManager.getInstance(app)
        runBlocking(Dispatchers.IO) {
            // Taken with a null owner before runSync starts, so the sync has to wait for it.
            SyncWorker.lock.lock(null)
            val run = launch { ConfigValue(0).runSync(ReactApplicationContext(app), "pair-7") }
            // 300 ms gives runSync time to reach the lock; the empty check below shows it did not
            // enqueue anything past that point.
            delay(300)
            assertTrue(workManager.getWorkInfosForUniqueWork("sync:pair-7").get(10, TimeUnit.SECONDS).isEmpty())
            SyncWorker.lock.unlock(null)
            // join waits for the enqueue to finish before WorkManager is queried outside
            // runBlocking.
            run.join()
        }
        val queued = workManager.getWorkInfosForUniqueWork("sync:pair-7").get(10, TimeUnit.SECONDS)
        assertEquals(1, queued.size)
        assertTrue(SyncWorker::class.java.name in queued[0].tags)
        assertEquals(NetworkType.CONNECTED, queued[0].constraints.requiredNetworkType)
    }
}
