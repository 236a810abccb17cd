package app.animation;

import android.support.v4.media.session.b_2;

import targets.AnimatedTarget;

/**
 * Exposes the rotationDegrees of a RotatingBitmapTransformation as a float property: m reads it
 * and v writes it, ignoring the AnimatedTarget passed to both.
 */
public final class HolderFloatProperty extends b_2 {
    public final RotatingBitmapTransformation holder;

    public HolderFloatProperty(RotatingBitmapTransformation holder) {
        super(1);
        this.holder = holder;
    }

    @Override
    public final float m(AnimatedTarget animatedTarget) {
        return this.holder.rotationDegrees;
    }

    @Override
    public final void v(AnimatedTarget animatedTarget, float f) {
        this.holder.rotationDegrees = f;
    }
}
