package animation

import android.animation.ValueAnimator
import android.app.Activity
import fade.AlphaHolder
import fade.AlphaTarget
import widget.ChartView

/** Value-animator update listener shared by several animations; [kind] selects
 * which target is updated (status bar colour, view alpha or chart progress). */
class AnimationUpdateDispatcher(
    val kind: Int,
    val target: Any
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (kind) {
            // Kind 0 expects an Int colour value; any other type throws ClassCastException.
            0 -> (target as Activity).window?.statusBarColor = animator.animatedValue as Int
            1 -> (target as AlphaTarget).view.alpha = animator.animatedValue as Float
            // The safe cast skips frames whose value is not a Float instead of throwing.
            2 -> (animator.animatedValue as? Float)?.let { (target as AlphaHolder).view.alpha = it }
            else -> {
                val chart = target as ChartView
                // A null animated value is passed through as null progress; only the dirty region
                // is redrawn.
                chart.progress = animator.animatedValue as Float?
                chart.invalidate(chart.dirty)
            }
        }
    }
}
