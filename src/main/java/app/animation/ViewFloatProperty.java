package app.animation;

import android.support.v4.media.session.b_2;
import android.view.View;

import targets.AnimatedTarget;

/**
 * Reads and writes one View property selected by kind: 0 alpha, 1 scaleX, 2 scaleY, 3 rotation, 4
 * rotationX and any other value rotationY. m is the getter and v the setter, and both use this
 * same mapping. The AnimatedTarget passed in must really be a View, cast through Object, or a
 * ClassCastException follows.
 */
public final class ViewFloatProperty extends b_2 {
    public final int kind;

    public ViewFloatProperty(int kind) {
        super(1);
        this.kind = kind;
    }

    @Override
    public final float m(AnimatedTarget animatedTarget) {
        switch (this.kind) {
            case 0:
                return ((View) (Object) animatedTarget).getAlpha();
            case 1:
                return ((View) (Object) animatedTarget).getScaleX();
            case 2:
                return ((View) (Object) animatedTarget).getScaleY();
            case 3:
                return ((View) (Object) animatedTarget).getRotation();
            case 4:
                return ((View) (Object) animatedTarget).getRotationX();
            // Kinds other than 0 to 4, negatives included, fall through to rotationY.
            default:
                return ((View) (Object) animatedTarget).getRotationY();
        }
    }

    @Override
    public final void v(AnimatedTarget animatedTarget, float f) {
        switch (this.kind) {
            case 0:
                ((View) (Object) animatedTarget).setAlpha(f);
                return;
            case 1:
                ((View) (Object) animatedTarget).setScaleX(f);
                return;
            case 2:
                ((View) (Object) animatedTarget).setScaleY(f);
                return;
            case 3:
                ((View) (Object) animatedTarget).setRotation(f);
                return;
            case 4:
                ((View) (Object) animatedTarget).setRotationX(f);
                return;
            default:
                ((View) (Object) animatedTarget).setRotationY(f);
                return;
        }
    }
}
