// Stand-in for an obfuscated copy of Toolbar.OnMenuItemClickListener.
package widget;

import android.view.MenuItem;

public interface MenuItemClickListener {
    boolean onMenuItemClick(MenuItem item);
}
