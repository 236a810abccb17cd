// Stand-in for an obfuscated copy of Material's BottomSheetDragHandleView: d is onBottomSheetStateChanged.
package ya;

import android.content.Context;
import android.widget.ImageView;

public class e_2 extends ImageView {
    public boolean isCollapsed = true;

    public e_2(Context context) {
        super(context);
    }

    /** Tracks whether the sheet is collapsed (4) or expanded (3) and names the click action to match. */
    public void d(int state) {
        if (state == 4) {
            isCollapsed = true;
        } else if (state == 3) {
            isCollapsed = false;
        }
        setContentDescription(isCollapsed ? "Expand" : "Collapse");
    }
}
