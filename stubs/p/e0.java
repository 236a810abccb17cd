// Stand-in for an obfuscated copy of appcompat's SubMenuBuilder: a menu under parent menu z, opened from item A.
package p;

import android.content.Context;

public class e0 extends l {
    /** mParentMenu */
    public final l z;
    /** mItem */
    public final o_2 A;

    public e0(Context context, l parentMenu, o_2 item) {
        super(context);
        this.z = parentMenu;
        this.A = item;
    }

    /** A submenu's root is its parent's root. */
    @Override
    public l k() {
        return z.k();
    }
}
