/*
 * A clickable text span that reports a click on its index as a TextClickEvent and can paint a
 * background highlight.
 */
package text.spans

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.facebook.react.bridge.ReactContext
import com.facebook.react.uimanager.u0_2
import events.TextClickEvent

class HighlightSpan(val index: Int) : ClickableSpan(), ClickTarget {
    var highlighted: Boolean = false
    var highlightColor: Int = Color.TRANSPARENT

    override fun onClick(view: View) {
        val context = view.context as ReactContext
        u0_2.f(context).c(TextClickEvent(surfaceId = u0_2.i(context), index = index, kind = 5))
    }

    /**
     * Not calling super skips ClickableSpan's default link color and underline, and an
     * unhighlighted span leaves the paint unchanged.
     */
    override fun updateDrawState(ds: TextPaint) {
        if (highlighted) {
            ds.bgColor = highlightColor
        }
    }
}
