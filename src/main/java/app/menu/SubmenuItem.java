/*
 * Menu entry that opens a nested MenuConfig. It pairs the element shown in the parent menu with
 * the child menu and an optional title string. copy builds a replacement that carries the same
 * menuTitle, and equals and hashCode cover all three fields.
 */
package app.menu;

import java.util.Objects;

public final class SubmenuItem implements MenuEntry {
    public final MenuElement item;
    public final MenuConfig menu;
    /**
     * May be null; hashCode and equals both allow that.
     */
    public final String menuTitle;

    public SubmenuItem(MenuElement menuElement, MenuConfig menuConfig, String str) {
        this.item = menuElement;
        this.menu = menuConfig;
        this.menuTitle = str;
    }

    // Bit 1 keeps the current item, bit 2 keeps the current menu
    public static SubmenuItem copy(SubmenuItem submenuItem, MenuElement menuElement, MenuConfig menuConfig, int i) {
        if ((i & 1) != 0) {
            menuElement = submenuItem.item;
        }
        if ((i & 2) != 0) {
            menuConfig = submenuItem.menu;
        }
        // menuTitle always comes from the source entry, so copy cannot change it. For example,
        // mask 3 keeps both item and menu and returns an equal copy.
        return new SubmenuItem(menuElement, menuConfig, submenuItem.menuTitle);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SubmenuItem)) {
            return false;
        }
        SubmenuItem submenuItem = (SubmenuItem) obj;
        if (!Objects.equals(this.item, submenuItem.item)) {
            return false;
        }
        if (!Objects.equals(this.menu, submenuItem.menu)) {
            return false;
        }
        return Objects.equals(this.menuTitle, submenuItem.menuTitle);
    }

    @Override
    public final MenuElement getItem() {
        return this.item;
    }

    public final int hashCode() {
        // item and menu are dereferenced directly, while a null menuTitle counts as 0.
        int iHashCode = (this.menu.hashCode() + (this.item.hashCode() * 31)) * 31;
        String str = this.menuTitle;
        return iHashCode + (str == null ? 0 : str.hashCode());
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Submenu(item=");
        sb.append(this.item);
        sb.append(", menu=");
        sb.append(this.menu);
        sb.append(", menuTitle=");
        sb.append(this.menuTitle);
        sb.append(")");
        return sb.toString();
    }
}
