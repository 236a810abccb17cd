// Stand-in for an obfuscated copy of AndroidX SwipeRefreshLayout (C refreshing, h0 notify, y listener, T circle view, c0 progress drawable, N current target offset top, e0 scale-down animation, l reset).
package s4;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

public class l extends ViewGroup {
    public boolean C;
    public boolean h0;
    public j_2 y;
    public int N;
    public final a_2 T;
    public final CircularProgressDrawable c0;
    public Animation e0;
    private int originalOffsetTop;

    public l(Context context) {
        super(context);
        T = new a_2(context);
        c0 = new CircularProgressDrawable(context);
        c0.setStyle(CircularProgressDrawable.DEFAULT);
        T.setImageDrawable(c0);
        T.setVisibility(View.GONE);
        addView(T);
        originalOffsetTop = N = 0;
    }

    /** reset: hides the circle, stops the spinner and moves the circle back to its start. */
    public void l() {
        T.clearAnimation();
        c0.stop();
        T.setVisibility(View.GONE);
        c0.setAlpha(255);
        T.setScaleX(0f);
        T.setScaleY(0f);
        T.offsetTopAndBottom(originalOffsetTop - N);
        N = T.getTop();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = getMeasuredWidth();
        int circleWidth = T.getMeasuredWidth();
        int circleHeight = T.getMeasuredHeight();
        T.layout(width / 2 - circleWidth / 2, N, width / 2 + circleWidth / 2, N + circleHeight);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != T) {
                child.layout(getPaddingLeft(), getPaddingTop(), right - left - getPaddingRight(), bottom - top - getPaddingBottom());
            }
        }
    }
}
