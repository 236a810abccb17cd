// Stand-in for AppCompat's ActionMenuView as the shrunk build names its fields (V = menu builder callback, d0 = item click listener); extends the real view.
package menus;

import android.content.Context;

public class ActionMenuView extends androidx.appcompat.widget.ActionMenuView {
    public MenuCallback V;
    public widget.ActionMenuListener d0;

    public ActionMenuView(Context context) {
        super(context);
    }
}
