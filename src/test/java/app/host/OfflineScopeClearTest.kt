/*
 * Checks that clearing offline data for a scope deletes each task directory whose transfer.json
 * names that scope or a colon-separated scope beneath it, and keeps the rest. Tasks live under
 * offline/ in the app's files dir, named by one character repeated 64 times.
 */
package app.host

import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.utils.SynchronousExecutor
import com.welrania.app.app.WelraNiaApplication
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class OfflineScopeClearTest {
    /** Clearing a scope's offline data removes its tasks and its sub-scopes' tasks, not others'. */
    @Test
    fun clearRemovesTheTasksOfTheScopeAndItsSubScopes() {
        val app = RuntimeEnvironment.getApplication() as WelraNiaApplication
        try {
            // SynchronousExecutor runs WorkManager's internal tasks on the calling thread; if
            // another test in the process already initialized it, the IllegalStateException is
            // ignored.
            WorkManager.initialize(app, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        } catch (already: IllegalStateException) {
        }
        fun task(id: Char, scope: String) = File(app.filesDir, "offline/${id.toString().repeat(64)}").apply {
            mkdirs()
            File(this, "transfer.json").writeText("""{"scope":"$scope"}""")
        }
        val own = task('a', "u1:p1")
        val sub = task('b', "u1:p1:course")
        // u1:p10 starts with the text u1:p1 but is not beneath it, so it must survive; a bare
        // string-prefix match would delete it too.
        val other = task('c', "u1:p10")

        runBlocking { app.component.offline.clear("u1:p1") }

        assertFalse(own.exists())
        assertFalse(sub.exists())
        assertTrue(other.exists())
    }
}
