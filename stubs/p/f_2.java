// Stand-in for an obfuscated copy of appcompat's CascadingMenuPopup (p_3 = mSubMenuHoverHandler, r = mShowingMenus).
package p;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class f_2 {
    public final Handler p_3 = new Handler(Looper.getMainLooper());
    public final List<e_2> r = new ArrayList<>();
    /** mShouldCloseImmediately */
    public boolean shouldCloseImmediately;
}
