// Stand-in for an obfuscated copy of bolts' Task (React Native's task type): a result or an error once complete. R8 reused the name for Material's AppBarLayout (v = liftOnScroll, h = shouldLift, g = setLiftedState), so it is a LinearLayout too.
package ta;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

public class g_2 extends LinearLayout {
    private final Object result;
    private final Exception error;
    public boolean v;
    private boolean lifted;

    /** A completed task; as a view it needs the context it lives in. */
    public g_2(Context context, Object result, Exception error) {
        super(context);
        this.result = result;
        this.error = error;
    }

    public g_2(Context context) {
        super(context);
        this.result = null;
        this.error = null;
    }

    /** getResult */
    public Object d() {
        return result;
    }

    /** getError */
    public Exception e() {
        return error;
    }

    /** isFaulted */
    public boolean f() {
        return error != null;
    }

    /** shouldLift: lifted while the scrolling view is scrolled away from its top. */
    public boolean h(View scrollingView) {
        return scrollingView != null && (scrollingView.canScrollVertically(-1) || scrollingView.getScrollY() > 0);
    }

    /** setLiftedState: true when the state changed. */
    public boolean g(boolean lifted) {
        if (this.lifted == lifted) {
            return false;
        }
        this.lifted = lifted;
        refreshDrawableState();
        return true;
    }
}
