// Stand-in for an obfuscated copy of appcompat's MenuItemImpl, over a real menu item (a_2 = mId).
package p;

import android.view.MenuItem;

public class o_2 {
    public final MenuItem real;
    /** mId */
    public final int a_2;

    public o_2(MenuItem real) {
        this.real = real;
        this.a_2 = real.getItemId();
    }

    public boolean isEnabled() {
        return real.isEnabled();
    }

    public boolean hasSubMenu() {
        return real.hasSubMenu();
    }
}
