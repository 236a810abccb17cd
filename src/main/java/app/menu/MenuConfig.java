/*
 * Immutable menu description holding group definitions and a list of entries, with a helper that
 * replaces the icon of one element, found by id, anywhere in the tree, nested submenus included.
 * Updates build new lists and entries instead of mutating them. An unchanged list keeps its
 * identity, so callers can detect a change by comparing references.
 */
package app.menu;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;

public final class MenuConfig {
    public final List children;
    public final List groups;

    public MenuConfig(List groups, List children) {
        this.groups = groups;
        this.children = children;
    }

    /**
     * Keeps the group list and replaces only the children; the icon update uses it when a
     * submenu's entries are rebuilt.
     */
    public static MenuConfig withChildren(MenuConfig config, List children) {
        return new MenuConfig(config.groups, children);
    }

    /**
     * Returns the same list instance when nothing changes. Otherwise it returns a copy in which
     * only the first changed entry is replaced, because the loop returns at that point.
     */
    public static List updateItemIcon(List entries, String id, Drawable drawable) {
        int index = 0;
        for (Object element : entries) {
            int nextIndex = index + 1;
            MenuEntry original = (MenuEntry) element;
            MenuEntry updated = original;
            // An entry whose id matches but already uses this drawable (compared by reference) is
            // left alone. The search then moves to the next entry without entering that entry's
            // submenu.
            if (original.getItem().id.equals(id)) {
                if (drawable != original.getItem().icon) {
                    MenuElement item = original.getItem();
                    MenuElement updatedItem = new MenuElement(item.id, item.title, item.titleCondensed,
                            item.tooltipText, item.hidden, item.disabled, item.showAsAction, drawable,
                            item.iconTintColorNormal, item.iconTintColorPressed, item.iconTintColorFocused,
                            item.iconTintColorDisabled, item.menuTitle, item.itemType, item.checked);
                    if (updated instanceof MenuItem2) {
                        updated = new MenuItem2(updatedItem);
                    } else {
                        if (!(updated instanceof SubmenuItem)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        // Mask 6 clears bit 1 and sets bit 2, so the new element replaces the item
                        // while the nested menu is kept.
                        updated = SubmenuItem.copy((SubmenuItem) updated, updatedItem, null, 6);
                    }
                }
            } else if (updated instanceof SubmenuItem) {
                SubmenuItem submenuItem = (SubmenuItem) updated;
                MenuConfig submenu = submenuItem.menu;
                List children = submenu.children;
                List updatedChildren = updateItemIcon(children, id, drawable);
                if (updatedChildren != children) {
                    // Mask 5 sets bit 1 and clears bit 2, keeping the item and putting in the
                    // rebuilt submenu.
                    updated = SubmenuItem.copy(submenuItem, null, withChildren(submenu, updatedChildren), 5);
                }
            }
            if (updated != original) {
                ArrayList mutableList = new ArrayList(entries);
                mutableList.set(index, updated);
                return mutableList;
            }
            index = nextIndex;
        }
        return entries;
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
        return this.children.hashCode() + (this.groups.hashCode() * 31);
    }

    public final String toString() {
        return "StackHeaderToolbarMenuConfig(groups=" + this.groups + ", children=" + this.children + ")";
    }
}
