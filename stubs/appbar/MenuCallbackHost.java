// Stand-in for appcompat's ToolbarActionBar as its menu invalidator (kind 12 of the merged runnable) reads it: the window callback and the toolbar's menu.
package appbar;

import android.view.Menu;
import android.view.Window;

import androidx.appcompat.widget.Toolbar;

public class MenuCallbackHost {
    public final Toolbar toolbar;
    public final Window.Callback windowCallback;

    public MenuCallbackHost(Toolbar toolbar, Window.Callback windowCallback) {
        this.toolbar = toolbar;
        this.windowCallback = windowCallback;
    }

    public Menu getMenu() {
        return toolbar.getMenu();
    }
}
