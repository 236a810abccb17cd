// Stand-in for an obfuscated copy of appcompat's MenuBuilder, over the real one (k = getRootMenu, c = close, q = performItemAction).
package p;

import android.content.Context;
import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

public class l extends MenuBuilder {
    public l(Context context) {
        super(context);
    }

    /** getRootMenu: a plain menu is its own root. */
    public l k() {
        return this;
    }

    public void c(boolean closeAllMenus) {
        close(closeAllMenus);
    }

    public boolean q(MenuItem item, int flags) {
        return performItemAction(item, flags);
    }
}
