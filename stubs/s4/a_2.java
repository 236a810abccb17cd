// Stand-in for an obfuscated copy of AndroidX SwipeRefreshLayout's CircleImageView (x is its animation listener).
package s4;

import android.content.Context;
import android.view.animation.Animation;
import android.widget.ImageView;

public class a_2 extends ImageView {
    public Animation.AnimationListener x;

    public a_2(Context context) {
        super(context);
    }

    @Override
    public void onAnimationStart() {
        super.onAnimationStart();
        if (x != null) {
            x.onAnimationStart(getAnimation());
        }
    }

    @Override
    public void onAnimationEnd() {
        super.onAnimationEnd();
        if (x != null) {
            x.onAnimationEnd(getAnimation());
        }
    }
}
