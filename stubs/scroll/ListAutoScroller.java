// Stand-in for AndroidX ListViewAutoScrollHelper as its scroll animation step (kind 27 of the merged runnable) reads it: the list, the ramp and the animation flags.
package scroll;

import android.widget.ListView;

import popup.DropDownList;

public class ListAutoScroller {
    public final DropDownList targetView;
    public final ListView listView;
    public final ScrollRamp ramp = new ScrollRamp(500, 500);
    public boolean animating;
    public boolean needsReset;
    public boolean needsCancel;

    public ListAutoScroller(DropDownList targetView) {
        this.targetView = targetView;
        this.listView = targetView;
    }

    /** Starts scrolling at the given velocity (px per ms, its sign the direction). */
    public void start(float velocity) {
        ramp.targetVelocity = velocity;
        if (!animating) {
            needsReset = true;
            needsCancel = true;
            animating = true;
            targetView.postOnAnimation(new app.measurement.DeferredTask(27, this));
        }
    }

    /** Whether the list can still scroll in the ramp's direction. */
    public boolean shouldAnimate() {
        int direction = (int) Math.signum(ramp.targetVelocity);
        return direction != 0 && listView.canScrollList(direction);
    }
}
