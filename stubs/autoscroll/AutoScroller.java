// Stand-in for AndroidX ListViewAutoScrollHelper (the second build's names) as its scroll step (kind 13 of the merged runnable) reads it: the list, the ramp and the animation flags.
package autoscroll;

import android.widget.ListView;

import widget.ScrollingView;

public class AutoScroller {
    public final ScrollingView targetView;
    public final ListView list;
    public final ScrollRamp scroller = new ScrollRamp(500, 500);
    public boolean animating;
    public boolean needsReset;
    public boolean needsCancel;

    public AutoScroller(ScrollingView targetView) {
        this.targetView = targetView;
        this.list = targetView;
    }

    /** Whether the list can still scroll in the ramp's direction. */
    public boolean shouldAnimate() {
        int direction = (int) Math.signum(scroller.deltaY);
        return direction != 0 && list.canScrollList(direction);
    }
}
