/*
 * A clickable span that, when tapped, looks up a value by its line index in the view's prepared
 * layout and sends it in a text event; it leaves the paint untouched.
 */
package app.text

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.callbacks.TextEventDispatch
import app.layout.PreparedLayoutHolder
import com.facebook.react.bridge.ReactContext
import com.facebook.react.uimanager.t0
import com.facebook.react.views.text.PreparedLayout
import com.facebook.react.views.text.PreparedLayoutTextView

internal class LineLinkSpan(
  private val lineIndex: Int
) : ClickableSpan(), ClickSpanMarker {

  override fun onClick(widget: View) {
    val reactContext = widget.context as ReactContext
    // A view of any other type, or one with a null layout, makes the click do nothing.
    val layout: PreparedLayout = when (widget) {
      is PreparedLayoutTextView -> widget.preparedLayout
      is PreparedLayoutHolder -> widget.preparedLayout
      else -> null
    } ?: return
    val targetTag = layout.d[this.lineIndex]
    t0.f(reactContext)
      .c(TextEventDispatch(t0.i(reactContext), targetTag, 1))
  }

  override fun updateDrawState(ds: TextPaint) = Unit
}
