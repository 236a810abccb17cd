/*
 * Verifies that AppModule.roundedTextHighlights adds HighlightSpan over a text view's
 * background-color spans while enabled and removes it when disabled. The test places a TextView
 * with one highlighted word in a real activity and routes JS view tag 8 to it through a stub UI
 * manager. After each call it runs the main looper, so the posted view change has happened before
 * the spans are counted.
 */
package app.diagnostics

import android.app.Activity
import android.os.Looper
import android.text.SpannableString
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.widget.TextView
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.UIManager
import com.welrania.app.feature.learning.AppModule
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class RoundedTextHighlightTest {
    @Test
    fun backgroundSpansBecomeRoundedWhileEnabled() {
        host.AndroidKeyStoreHost.install()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val text = SpannableString("Hello world")
        // Highlights "world", which spans characters 6 to 11 of "Hello world" with the end
        // exclusive.
        text.setSpan(BackgroundColorSpan(0xFFFFEE00.toInt()), 6, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // With the SPANNABLE buffer type, view.text is a Spannable whose spans can be changed and
        // read back.
        val view = TextView(activity).apply { setText(text, TextView.BufferType.SPANNABLE) }
        activity.setContentView(view)
        val context = ReactApplicationContext(RuntimeEnvironment.getApplication())
        // The host's UI manager: JS's tag 8 is this text view.
        context.setFabricUIManager(object : UIManager {
            override fun resolveView(reactTag: Int) = view
            override fun dispatchCommand(reactTag: Int, commandId: String, commandArgs: ReadableArray) {}
            override fun updateProps(reactTag: Int, props: ReadableMap) {}
            override fun getEventDispatcher() = null
        })
        val module = AppModule(context)

        // Tag 8 matches the stub's resolveView, and the true flag turns rounding on.
        module.roundedTextHighlights(8.0, 4.0, true, 0.0, 5.0)
        shadowOf(Looper.getMainLooper()).idle()
        val shown = view.text as Spanned
        val rounded = shown.getSpans(0, shown.length, HighlightSpan::class.java)
        assertEquals(1, rounded.size)
        // The rounded span starts where the background span did, at 6.
        assertEquals(6, shown.getSpanStart(rounded[0]))

        module.roundedTextHighlights(8.0, 4.0, false, 0.0, 0.0)
        shadowOf(Looper.getMainLooper()).idle()
        val after = view.text as Spanned
        assertEquals(0, after.getSpans(0, after.length, HighlightSpan::class.java).size)
        // Disabling keeps the original BackgroundColorSpan, so the highlight itself is not lost.
        assertEquals(1, after.getSpans(0, after.length, BackgroundColorSpan::class.java).size)
    }
}
