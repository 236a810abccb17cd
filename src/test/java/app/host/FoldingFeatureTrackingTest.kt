/*
 * Checks that MainActivity follows window-layout updates and takes a fold's bounds as its
 * visibleFrame. WindowInfoTracker is replaced through overrideDecorator with a tracker that hands
 * every activity the same MutableStateFlow, so the test can push a layout after setup. Fold is a
 * minimal FoldingFeature with fixed bounds and a half-opened, horizontal, separating state.
 */
package app.host

import android.app.Activity
import android.graphics.Rect
import android.os.Looper
import androidx.window.layout.FoldingFeature
import androidx.window.layout.WindowInfoTracker
import androidx.window.layout.WindowInfoTrackerDecorator
import androidx.window.layout.WindowLayoutInfo
import com.welrania.app.app.MainActivity
import host.AndroidKeyStoreHost
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FoldingFeatureTrackingTest {
    /** While MainActivity is started, the fold's bounds of each window layout become its visible frame. */
    @Test
    fun foldBoundsReachTheActivity() {
        AndroidKeyStoreHost.install()
        // The flow starts with no display features, so the fold appears only once the test pushes
        // it.
        val layouts = MutableStateFlow(WindowLayoutInfo(emptyList()))
        WindowInfoTracker.overrideDecorator(object : WindowInfoTrackerDecorator {
            override fun decorate(tracker: WindowInfoTracker) = object : WindowInfoTracker {
                override fun windowLayoutInfo(activity: Activity) = layouts
            }
        })
        try {
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            layouts.value = WindowLayoutInfo(listOf(Fold(Rect(0, 500, 1000, 520))))
            // Idling the main looper runs the work queued by the new flow value before
            // visibleFrame is read.
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(Rect(0, 500, 1000, 520), activity.visibleFrame)
        } finally {
            // reset drops the decorator so later tests get the normal tracker, even if setup or
            // the assertion throws.
            WindowInfoTracker.reset()
        }
    }

    private class Fold(private val area: Rect) : FoldingFeature {
        override val bounds get() = area
        override val isSeparating get() = true
        override val occlusionType get() = FoldingFeature.OcclusionType.NONE
        override val orientation get() = FoldingFeature.Orientation.HORIZONTAL
        override val state get() = FoldingFeature.State.HALF_OPENED
    }
}
