/*
 * Applies each animation frame's value to a target chosen by kind: 0 sets the activity window's
 * status bar colour, 1 and 2 set a view's alpha, and any other kind sets an indicator's progress.
 */
package app.animation2

import android.animation.ValueAnimator
import android.app.Activity
import yf.Fader
import yf.Overlay
import z3.Indicator

class AnimationUpdateListener(
    val kind: Int,
    val target: Any,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (kind) {
            0 -> {
                val window = (target as Activity).window
                if (window != null) {
                    window.statusBarColor = animator.animatedValue as Int
                }
            }
            1 -> {
                val overlay = target as Overlay
                overlay.view.setAlpha(animator.animatedValue as Float)
            }
            2 -> {
                val fader = target as Fader
                // Unlike kind 1, a value that is not a Float is skipped here instead of throwing
                // ClassCastException.
                val alpha = animator.animatedValue as? Float
                if (alpha != null) {
                    fader.view.setAlpha(alpha)
                }
            }
            else -> {
                val indicator = target as Indicator
                indicator.progress = animator.animatedValue as Float
                // Only the indicator's bounds are invalidated, so just that area is redrawn with
                // the new progress.
                indicator.invalidate(indicator.bounds)
            }
        }
    }
}
