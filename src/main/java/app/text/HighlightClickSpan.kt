/*
 * A clickable span that sends a text event carrying its event id when tapped, and paints its
 * background color only while highlighted is true.
 */
package app.text

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.callbacks.TextEventDispatch
import com.facebook.react.bridge.ReactContext
import com.facebook.react.uimanager.t0

internal class HighlightClickSpan(
  private val eventId: Int
) : ClickableSpan(), ClickSpanMarker {
  var highlighted = false
  var backgroundColor = 0

  override fun onClick(widget: View) {
    // The cast throws if the view's context is not a ReactContext.
    val reactContext = widget.context as ReactContext
    t0.f(reactContext)
      .c(TextEventDispatch(t0.i(reactContext), this.eventId, 1))
  }

  override fun updateDrawState(ds: TextPaint) {
    if (this.highlighted) {
      ds.bgColor = this.backgroundColor
    }
  }
}
