// Stand-in for an obfuscated copy of ActionMenuView.OnMenuItemClickListener.
package widget;

import android.view.MenuItem;

public interface ActionMenuListener {
    boolean onMenuItemClick(MenuItem item);
}
