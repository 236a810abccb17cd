// Stand-in for react-native-screens' toolbar menu element (the data of one menu item).
package app.menu;

import android.graphics.drawable.Drawable;

import java.util.Objects;

public final class MenuElement {
    public final String id;
    public final String title;
    public final String titleCondensed;
    public final String tooltipText;
    public final boolean hidden;
    public final boolean disabled;
    public final ShowAsAction showAsAction;
    public final Drawable icon;
    public final Integer iconTintColorNormal;
    public final Integer iconTintColorPressed;
    public final Integer iconTintColorFocused;
    public final Integer iconTintColorDisabled;
    public final String menuTitle;
    public final ItemType itemType;
    public final boolean checked;

    public MenuElement(String id, String title, String titleCondensed, String tooltipText, boolean hidden, boolean disabled,
                       ShowAsAction showAsAction, Drawable icon, Integer iconTintColorNormal, Integer iconTintColorPressed,
                       Integer iconTintColorFocused, Integer iconTintColorDisabled, String menuTitle, ItemType itemType, boolean checked) {
        this.id = id;
        this.title = title;
        this.titleCondensed = titleCondensed;
        this.tooltipText = tooltipText;
        this.hidden = hidden;
        this.disabled = disabled;
        this.showAsAction = showAsAction;
        this.icon = icon;
        this.iconTintColorNormal = iconTintColorNormal;
        this.iconTintColorPressed = iconTintColorPressed;
        this.iconTintColorFocused = iconTintColorFocused;
        this.iconTintColorDisabled = iconTintColorDisabled;
        this.menuTitle = menuTitle;
        this.itemType = itemType;
        this.checked = checked;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MenuElement)) {
            return false;
        }
        MenuElement o = (MenuElement) obj;
        return Objects.equals(id, o.id) && Objects.equals(title, o.title) && Objects.equals(titleCondensed, o.titleCondensed)
            && Objects.equals(tooltipText, o.tooltipText) && hidden == o.hidden && disabled == o.disabled
            && showAsAction == o.showAsAction && Objects.equals(icon, o.icon)
            && Objects.equals(iconTintColorNormal, o.iconTintColorNormal) && Objects.equals(iconTintColorPressed, o.iconTintColorPressed)
            && Objects.equals(iconTintColorFocused, o.iconTintColorFocused) && Objects.equals(iconTintColorDisabled, o.iconTintColorDisabled)
            && Objects.equals(menuTitle, o.menuTitle) && itemType == o.itemType && checked == o.checked;
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, title, titleCondensed, tooltipText, hidden, disabled, showAsAction, icon, iconTintColorNormal,
            iconTintColorPressed, iconTintColorFocused, iconTintColorDisabled, menuTitle, itemType, checked);
    }

    @Override
    public String toString() {
        return "StackHeaderToolbarMenuElement(id=" + id + ", title=" + title + ", titleCondensed=" + titleCondensed
            + ", tooltipText=" + tooltipText + ", hidden=" + hidden + ", disabled=" + disabled + ", showAsAction=" + showAsAction
            + ", icon=" + icon + ", iconTintColorNormal=" + iconTintColorNormal + ", iconTintColorPressed=" + iconTintColorPressed
            + ", iconTintColorFocused=" + iconTintColorFocused + ", iconTintColorDisabled=" + iconTintColorDisabled
            + ", menuTitle=" + menuTitle + ", itemType=" + itemType + ", checked=" + checked + ")";
    }
}
