// Stand-in for AppCompat's Toolbar as the shrunk build names its fields (j0 = menu host helper, l0 = menu item click listener); extends the real view.
package menus;

import android.content.Context;

public class Toolbar extends androidx.appcompat.widget.Toolbar {
    public final MenuHost j0 = new MenuHost();
    public widget.MenuItemClickListener l0;

    public Toolbar(Context context) {
        super(context);
    }
}
