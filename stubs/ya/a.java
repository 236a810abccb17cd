// Stand-in for an obfuscated copy of Material's BottomSheetBehavior.BottomSheetCallback (b is onSlide, c is onStateChanged).
package ya;

import android.view.View;

public abstract class a {
    /** onSlide: the sheet moved; slideOffset runs from -1 (hidden) through 0 (collapsed) to 1 (expanded). */
    public abstract void b(View bottomSheet, float slideOffset);

    /** onStateChanged: 3 expanded, 4 collapsed, 5 hidden, 6 half expanded. */
    public abstract void c(View bottomSheet, int newState);
}
