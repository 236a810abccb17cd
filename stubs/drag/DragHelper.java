// Stand-in for an obfuscated copy of androidx.customview's ViewDragHelper (wraps the real one; edgeSize, smoothSlideViewTo and setDragState for the drawer's peek step).
package drag;

import androidx.customview.widget.ViewDragHelper;

public class DragHelper {
    public final ViewDragHelper helper;
    public final int edgeSize;

    public DragHelper(ViewDragHelper helper) {
        this.helper = helper;
        this.edgeSize = helper.getEdgeSize();
    }

    public boolean smoothSlideViewTo(android.view.View child, int finalLeft, int finalTop) {
        return helper.smoothSlideViewTo(child, finalLeft, finalTop);
    }

    public void setDragState(int state) {
        androidx.customview.widget.ViewDragHelperFields.setDragState(helper, state);
    }

    /** continueSettling(true): one step of a settle; true while the view is still moving. */
    public boolean continueSettling() {
        return helper.continueSettling(true);
    }
}
