// Stand-in for DrawerLayout as the shrunk build names its members (findDrawer = findDrawerWithGravity, getLockMode, childrenCanceledTouch); extends the real one and gives its children DrawerParams.
package drawer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.drawerlayout.widget.DrawerLayoutFields;

/**
 * Forwards drawer lookup and lock mode to DrawerLayout and gives children DrawerParams.
 */
public class DrawerView extends DrawerLayout {
    public boolean childrenCanceledTouch;

    public DrawerView(Context context) {
        super(context);
    }

    public View findDrawer(int gravity) {
        return DrawerLayoutFields.findDrawerWithGravity(this, gravity);
    }

    public int getLockMode(View drawer) {
        return getDrawerLockMode(drawer);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // This flag is separate from DrawerLayout's private one, and this stub only clears it
            // and never sets it.
            childrenCanceledTouch = false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new DrawerParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new DrawerParams(p);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new DrawerParams(getContext(), attrs);
    }
}
