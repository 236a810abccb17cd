// Stand-in for an obfuscated copy of AndroidX SwipeRefreshLayout's scale animations (kind 0 scales the circle up, 1 down).
package s4;

import android.view.animation.Animation;
import android.view.animation.Transformation;

public final class f_2 extends Animation {
    public final l layout;
    public final int kind;

    public f_2(l layout, int kind) {
        this.layout = layout;
        this.kind = kind;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        float progress = kind == 0 ? interpolatedTime : 1f - interpolatedTime;
        layout.T.setScaleX(progress);
        layout.T.setScaleY(progress);
    }
}
