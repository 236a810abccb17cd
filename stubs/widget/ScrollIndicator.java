// Stand-in for RecyclerView's FastScroller as its hide runnable reads it: the show/hide animator and its state (0 out, 1 fading in, 2 in, 3 fading out).
package widget;

import android.animation.ValueAnimator;

public class ScrollIndicator {
    public final ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 1.0F);
    public int animationState;

    /** show: fades the indicator in from where it is. */
    public void show() {
        if (animationState == 3) {
            animator.cancel();
        }
        if (animationState == 0 || animationState == 3) {
            animationState = 1;
            animator.setFloatValues((Float) animator.getAnimatedValue(), 1.0F);
            animator.setDuration(500);
            animator.start();
        }
    }
}
