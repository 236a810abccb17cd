// Stand-in for the owner of a bottom-sheet callback that animates one value between the sheet's states (collapsed, half expanded, expanded).
package app.ui.animation;

import android.animation.ValueAnimator;

import java.util.function.Consumer;

public class AnimationTarget {
    public float slideOffset;
    public boolean updatesPaused;
    /** Receives each animated value. */
    public final Consumer<Float> subject;
    /** Animation duration in milliseconds. */
    public final long config;
    public final float collapsedValue;
    public final float halfExpandedValue;
    public final float expandedValue;
    private float value;
    private ValueAnimator running;

    public AnimationTarget(Consumer<Float> subject, long config, float collapsedValue, float halfExpandedValue, float expandedValue) {
        this.subject = subject;
        this.config = config;
        this.collapsedValue = collapsedValue;
        this.halfExpandedValue = halfExpandedValue;
        this.expandedValue = expandedValue;
        this.value = collapsedValue;
    }

    public static float currentValue(AnimationTarget target) {
        return target.value;
    }

    /** Offset 0 is collapsed, 1 expanded; values between interpolate. */
    public float valueForOffset(float offset) {
        return collapsedValue + (expandedValue - collapsedValue) * offset;
    }

    public float valueForState(int state) {
        switch (state) {
            case 3:
                return expandedValue;
            case 6:
                return halfExpandedValue;
            default:
                return collapsedValue;
        }
    }

    /** Animates from {@code from} to {@code to} over {@code duration} ms, handing each value to {@code subject}. */
    public void applyProgress(Consumer<Float> subject, float from, float to, long duration) {
        if (running != null) {
            running.cancel();
        }
        ValueAnimator animator = ValueAnimator.ofFloat(from, to);
        animator.setDuration(duration);
        animator.addUpdateListener(a -> {
            value = (Float) a.getAnimatedValue();
            subject.accept(value);
        });
        running = animator;
        animator.start();
    }
}
