// Stand-in for an obfuscated copy of androidx.customview's ViewDragHelper (wraps the real one).
package drag;

import androidx.customview.widget.ViewDragHelper;

public class DragHelper {
    public final ViewDragHelper helper;

    public DragHelper(ViewDragHelper helper) {
        this.helper = helper;
    }

    /** continueSettling(true): one step of a settle; true while the view is still moving. */
    public boolean continueSettling() {
        return helper.continueSettling(true);
    }
}
