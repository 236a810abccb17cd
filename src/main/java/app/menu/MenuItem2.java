/*
 * Plain menu entry wrapping one MenuElement. equals, hashCode and getItem all delegate to that
 * element, and toString prints it under the MenuItem label.
 */
package app.menu;

import java.util.Objects;

public final class MenuItem2 implements MenuEntry {
    public final MenuElement item;

    public MenuItem2(MenuElement menuElement) {
        this.item = menuElement;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MenuItem2)) {
            return false;
        }
        return Objects.equals(this.item, ((MenuItem2) obj).item);
    }

    @Override
    public final MenuElement getItem() {
        return this.item;
    }

    public final int hashCode() {
        // Returns the wrapped element's own hash, so the wrapper adds nothing to it.
        return this.item.hashCode();
    }

    public final String toString() {
        return "MenuItem(item=" + this.item + ")";
    }
}
