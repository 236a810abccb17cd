/*
 * Checks that under Robolectric's night qualifier MainActivity leaves both the status-bar and
 * navigation-bar appearance non-light, which means light icons drawn over dark bars.
 */
package app.host

import androidx.core.view.WindowInsetsControllerCompat
import com.welrania.app.app.MainActivity
import host.AndroidKeyStoreHost
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class NightModeBarsTest {
    /** In night mode MainActivity's edge-to-edge setup gives the system bars dark-mode (light) icons. */
    @Test
    @Config(qualifiers = "night")
    fun nightModeGivesDarkBars() {
        AndroidKeyStoreHost.install()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // A controller built over the activity's window and decor view reads back the appearance
        // flags set during setup.
        val controller = WindowInsetsControllerCompat(activity.window, activity.window.decorView)
        assertFalse(controller.isAppearanceLightStatusBars)
        assertFalse(controller.isAppearanceLightNavigationBars)
    }
}
