package support

import android.view.View
import app.diagnostics.SpannedTextHolder

/** The highlight of each view, held weakly: the same map the controllers drop themselves from. */
object RoundedHighlights {
    @Suppress("UNCHECKED_CAST")
    val registry: MutableMap<View, RoundedHighlight>
        get() = SpannedTextHolder.textCache as MutableMap<View, RoundedHighlight>
}
