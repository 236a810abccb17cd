// Stand-in for appcompat's merged menu callbacks: MenuPresenter.Callback (sub-menu open/close) and MenuBuilder.Callback (item selected, mode change); each implementer overrides its own pair.
package menu;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

public interface MenuCallback {
    /** MenuPresenter.Callback: true when the callback handles the sub-menu. */
    default boolean onOpenSubMenu(MenuModel menu) {
        return false;
    }

    /** MenuPresenter.Callback */
    default void onCloseMenu(MenuModel menu, boolean allMenusAreClosing) {
    }

    /** MenuBuilder.Callback: true when the callback handles the item. */
    default boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        return false;
    }

    /** MenuBuilder.Callback */
    default void onMenuModeChange(MenuBuilder menu) {
    }
}
