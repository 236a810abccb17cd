// Stand-in for AppCompat's Toolbar.OnMenuItemClickListener under a recovered holder name.
package app.picker;

import androidx.appcompat.widget.Toolbar;

public final class MenuItemClickListenerHolder {
    private MenuItemClickListenerHolder() {
    }

    public interface Listener extends Toolbar.OnMenuItemClickListener {
    }
}
