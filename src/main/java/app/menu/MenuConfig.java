package app.menu;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;

/**
 * Value holder for a menu's groups and its top-level entries. Equality covers both lists.
 */
public final class MenuConfig {
    public final List children;
    public final List groups;

    public MenuConfig(List list, List list2) {
        this.groups = list;
        this.children = list2;
    }

    /**
     * Keeps groups and swaps in new children. The source config is left as it is.
     */
    public static MenuConfig withChildren(MenuConfig menuConfig, List list) {
        List groups = menuConfig.groups;
        return new MenuConfig(groups, list);
    }

    /**
     * Sets the icon of the first entry with the given id, searching submenus depth first. The
     * input list is never changed. The same instance comes back when nothing changed, and the
     * recursion below uses identity to detect a change.
     */
    public static List updateItemIcon(List list, String str, Drawable drawable) {
        int i = 0;
        for (Object obj : list) {
            int i2 = i + 1;
            MenuEntry menuEntry = (MenuEntry) obj;
            MenuEntry menuEntry2 = menuEntry;
            if (menuEntry.getItem().id.equals(str)) {
                // Identity comparison: passing the icon already set leaves the entry as it is.
                if (drawable != menuEntry.getItem().icon) {
                    MenuElement item = menuEntry.getItem();
                    String str2 = item.id;
                    String str3 = item.title;
                    String str4 = item.titleCondensed;
                    String str5 = item.tooltipText;
                    boolean z = item.hidden;
                    boolean z2 = item.disabled;
                    ShowAsAction showAsAction = item.showAsAction;
                    Integer num = item.iconTintColorNormal;
                    Integer num2 = item.iconTintColorPressed;
                    Integer num3 = item.iconTintColorFocused;
                    Integer num4 = item.iconTintColorDisabled;
                    String str6 = item.menuTitle;
                    ItemType itemType = item.itemType;
                    boolean z3 = item.checked;
                    MenuElement menuElement = new MenuElement(str2, str3, str4, str5, z, z2, showAsAction, drawable, num, num2, num3, num4, str6, itemType, z3);
                    if (menuEntry2 instanceof MenuItem2) {
                        menuEntry2 = new MenuItem2(menuElement);
                    } else {
                        if (!(menuEntry2 instanceof SubmenuItem)) {
                            // Only MenuItem2 and SubmenuItem are handled, and any other entry type
                            // fails here.
                            throw new NoWhenBranchMatchedException();
                        }
                        // Flags 6 replace the item and keep the submenu's menu (bit 2 set, bit 1
                        // clear).
                        menuEntry2 = SubmenuItem.copy((SubmenuItem) menuEntry2, menuElement, null, 6);
                    }
                }
            } else if (menuEntry2 instanceof SubmenuItem) {
                SubmenuItem submenuItem = (SubmenuItem) menuEntry2;
                MenuConfig menuConfig = submenuItem.menu;
                List list2 = menuConfig.children;
                List listUpdateItemIcon = updateItemIcon(list2, str, drawable);
                if (listUpdateItemIcon != list2) {
                    // Flags 5 keep the item and replace the menu (bit 1 set, bit 2 clear).
                    menuEntry2 = SubmenuItem.copy(submenuItem, null, withChildren(menuConfig, listUpdateItemIcon), 5);
                }
            }
            // Stops at the first changed entry. A match whose icon is already this drawable does
            // not stop the search.
            if (menuEntry2 != menuEntry) {
                ArrayList mutableList = new ArrayList(list);
                mutableList.set(i, menuEntry2);
                return mutableList;
            }
            i = i2;
        }
        return list;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MenuConfig)) {
            return false;
        }
        MenuConfig menuConfig = (MenuConfig) obj;
        if (!Objects.equals(this.groups, menuConfig.groups)) {
            return false;
        }
        return Objects.equals(this.children, menuConfig.children);
    }

    public final int hashCode() {
        // groups and children must be non-null here, although equals tolerates null.
        return this.children.hashCode() + (this.groups.hashCode() * 31);
    }

    public final String toString() {
        return "StackHeaderToolbarMenuConfig(groups=" + this.groups + ", children=" + this.children + ")";
    }
}
