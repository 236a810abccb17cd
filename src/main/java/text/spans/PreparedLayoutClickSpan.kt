/*
 * Reports a click on prepared-layout text as a TextClickEvent, mapping the span's own index
 * through the view's prepared layout before it dispatches the event.
 */
package text.spans

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.facebook.react.bridge.ReactContext
import com.facebook.react.uimanager.u0_2
import com.facebook.react.views.text.PreparedLayoutTextView
import events.TextClickEvent
import views.PreparedLayoutHolder

class PreparedLayoutClickSpan(val index: Int) : ClickableSpan(), ClickTarget {
    override fun onClick(view: View) {
        val context = view.context as ReactContext
        // A view of any other type, or one with no layout, ends the click without sending an
        // event.
        val layout = when (view) {
            is PreparedLayoutTextView -> view.preparedLayout
            is PreparedLayoutHolder -> view.preparedLayout
            else -> null
        } ?: return
        // Maps the span's fragment index to the tag that receives the click.
        val linkIndex = layout.d[index]
        u0_2.f(context).c(TextClickEvent(surfaceId = u0_2.i(context), index = linkIndex, kind = 5))
    }

    /**
     * Left empty so that the span draws with no link color or underline.
     */
    override fun updateDrawState(ds: TextPaint) {
    }
}
