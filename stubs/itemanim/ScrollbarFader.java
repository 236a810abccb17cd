// Stand-in for RecyclerView's FastScroller (the second build's names) as its hide step (kind 26 of the merged runnable) reads it: the fade animator and its state (0 out, 1 fading in, 2 in, 3 fading out).
package itemanim;

import android.animation.ValueAnimator;

public class ScrollbarFader {
    public final ValueAnimator fadeAnimator = ValueAnimator.ofFloat(0.0F, 1.0F);
    public int animationState;
}
