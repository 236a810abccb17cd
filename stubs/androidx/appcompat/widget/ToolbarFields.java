// Stand-in for appcompat Toolbar's shrunk field names (j0 menu host helper, r0 menu-builder callback, u = showOverflowMenu): reads the real package-level fields.
package androidx.appcompat.widget;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.core.view.MenuHostHelper;

public final class ToolbarFields {
    private ToolbarFields() {}

    public static MenuHostHelper menuHostHelper(Toolbar toolbar) {
        return toolbar.mMenuHostHelper;
    }

    public static MenuBuilder.Callback menuBuilderCallback(Toolbar toolbar) {
        return toolbar.mMenuBuilderCallback;
    }

    /** showOverflowMenu */
    public static boolean u(Toolbar toolbar) {
        return toolbar.showOverflowMenu();
    }
}
