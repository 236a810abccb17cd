// Stand-in for Toolbar's ActionMenuView click listener (the toolbar it reports to).
package adapters;

import android.view.MenuItem;

public class ToolbarMenuListener implements widget.ActionMenuListener {
    public final Object toolbar;

    public ToolbarMenuListener(Object toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        widget.MenuItemClickListener listener = ((menus.Toolbar) toolbar).l0;
        return listener != null && listener.onMenuItemClick(item);
    }
}
