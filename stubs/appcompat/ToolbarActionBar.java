// Stand-in for AppCompat's ToolbarActionBar (the window callback the toolbar's menu items go to).
package appcompat;

import android.view.Window;

public class ToolbarActionBar {
    public final Window.Callback windowCallback;

    public ToolbarActionBar(Window.Callback windowCallback) {
        this.windowCallback = windowCallback;
    }
}
