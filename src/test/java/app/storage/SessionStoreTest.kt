/*
 * Checks that a saved session can be read back by a new SessionStore on the same context, with its
 * epoch at 1 after one save. The access token must not appear in plain text in the 'session'
 * preferences. A state captured before the save must fail the learning-context check, and after
 * clear a new store has no access token.
 */
package app.storage

import android.app.Application
import host.AndroidKeyStoreHost
import java.util.concurrent.CancellationException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SessionStoreTest {
    @Test
    fun savedSessionIsRestoredEncryptedWithItsEpochAndClearedAgain() {
        AndroidKeyStoreHost.install()
        val context = RuntimeEnvironment.getApplication()
        val store = SessionStore(context)
        // Captured before the save, so it holds the signed-out state from before the epoch moved.
        val signedOut = store.state.value
        store.saveSession(Session("access-1", "r1", "u1", "p1", "en", "zh", 0L, "https://server.example/", "", xo.t_2.INSTANCE), true)

        // A fresh store reads only what was persisted, not the first store's memory.
        val restored = SessionStore(context).state.value
        assertEquals("access-1", restored.access)
        assertEquals("u1", restored.userId)
        assertEquals(1L, restored.epoch)
        assertFalse(context.getSharedPreferences("session", 0).getString("credentials", "")!!.contains("access-1"))
        // The stale signed-out state no longer matches the current session, so the check throws
        // CancellationException.
        assertThrows(CancellationException::class.java) { store.checkLearningContext(signedOut) }

        store.clear()
        assertFalse(SessionStore(context).state.value.hasAccessToken())
    }
}
