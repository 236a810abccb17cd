// Stand-in for react-native-screens' toolbar menu item show-as-action setting.
package app.menu;

import android.view.MenuItem;

public enum ShowAsAction {
    NEVER(MenuItem.SHOW_AS_ACTION_NEVER),
    IF_ROOM(MenuItem.SHOW_AS_ACTION_IF_ROOM),
    ALWAYS(MenuItem.SHOW_AS_ACTION_ALWAYS);

    public final int flags;

    ShowAsAction(int flags) {
        this.flags = flags;
    }
}
