/*
 * Value holder for a menu element's option set: titles, tooltip, visibility and enabled flags,
 * action placement, an icon with four tint colors, checked state and menu title. Any field may be
 * null, and equals, hashCode and toString all accept that. Two option sets are equal exactly when
 * each pair of fields is equal or both are null. Nothing here merges or applies the values; the
 * object is only built, compared and printed.
 */
package app.menu;

import java.util.Objects;

public final class MenuElementOptions {
    /**
     * Equality and hashing of these OptionalValue fields depend on OptionalValue's own equals and
     * hashCode.
     */
    public final OptionalValue icon;
    public final OptionalValue iconTintColorDisabled;
    public final OptionalValue iconTintColorFocused;
    public final OptionalValue iconTintColorNormal;
    public final OptionalValue iconTintColorPressed;
    /**
     * The flags are boxed rather than primitive, so null is a third state besides true and false.
     */
    public final Boolean checked;
    public final Boolean disabled;
    public final Boolean hidden;
    public final OptionalValue menuTitle;
    public final ShowAsAction showAsAction;
    public final OptionalValue title;
    public final OptionalValue titleCondensed;
    public final OptionalValue tooltipText;

    /**
     * Parameter order differs from field declaration order. hashCode and toString follow this
     * parameter order, with checked before menuTitle.
     */
    public MenuElementOptions(OptionalValue title, OptionalValue titleCondensed, OptionalValue tooltipText, Boolean hidden, Boolean disabled, ShowAsAction showAsAction, OptionalValue icon, OptionalValue iconTintColorNormal, OptionalValue iconTintColorPressed, OptionalValue iconTintColorFocused, OptionalValue iconTintColorDisabled, Boolean checked, OptionalValue menuTitle) {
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
        this.checked = checked;
        this.menuTitle = menuTitle;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MenuElementOptions)) {
            return false;
        }
        MenuElementOptions menuElementOptions = (MenuElementOptions) obj;
        // showAsAction is compared by reference, while every other field goes through
        // Objects.equals. The order of the checks only affects how soon a mismatch ends them.
        if (!Objects.equals(this.title, menuElementOptions.title) || !Objects.equals(this.titleCondensed, menuElementOptions.titleCondensed) || !Objects.equals(this.tooltipText, menuElementOptions.tooltipText) || !Objects.equals(this.menuTitle, menuElementOptions.menuTitle) || !Objects.equals(this.hidden, menuElementOptions.hidden) || !Objects.equals(this.disabled, menuElementOptions.disabled) || this.showAsAction != menuElementOptions.showAsAction || !Objects.equals(this.icon, menuElementOptions.icon) || !Objects.equals(this.iconTintColorNormal, menuElementOptions.iconTintColorNormal) || !Objects.equals(this.iconTintColorPressed, menuElementOptions.iconTintColorPressed) || !Objects.equals(this.iconTintColorFocused, menuElementOptions.iconTintColorFocused) || !Objects.equals(this.iconTintColorDisabled, menuElementOptions.iconTintColorDisabled)) {
            return false;
        }
        return Objects.equals(this.checked, menuElementOptions.checked);
    }

    /**
     * A 31-multiplier chain over the thirteen fields in constructor order, with null counting as
     * 0.
     */
    public final int hashCode() {
        OptionalValue optionalValue = this.title;
        // With every field null the result is 0. With only menuTitle set the result is just
        // menuTitle's hash, because that last term is not multiplied.
        int iHashCode = (optionalValue == null ? 0 : optionalValue.hashCode()) * 31;
        OptionalValue optionalValue2 = this.titleCondensed;
        int iHashCode2 = (iHashCode + (optionalValue2 == null ? 0 : optionalValue2.hashCode())) * 31;
        OptionalValue optionalValue3 = this.tooltipText;
        int iHashCode3 = (iHashCode2 + (optionalValue3 == null ? 0 : optionalValue3.hashCode())) * 31;
        Boolean bool = this.hidden;
        int iHashCode4 = (iHashCode3 + (bool == null ? 0 : bool.hashCode())) * 31;
        Boolean bool2 = this.disabled;
        int iHashCode5 = (iHashCode4 + (bool2 == null ? 0 : bool2.hashCode())) * 31;
        ShowAsAction showAsAction = this.showAsAction;
        int iHashCode6 = (iHashCode5 + (showAsAction == null ? 0 : showAsAction.hashCode())) * 31;
        OptionalValue optionalValue5 = this.icon;
        int iHashCode7 = (iHashCode6 + (optionalValue5 == null ? 0 : optionalValue5.hashCode())) * 31;
        OptionalValue optionalValue6 = this.iconTintColorNormal;
        int iHashCode8 = (iHashCode7 + (optionalValue6 == null ? 0 : optionalValue6.hashCode())) * 31;
        OptionalValue optionalValue7 = this.iconTintColorPressed;
        int iHashCode9 = (iHashCode8 + (optionalValue7 == null ? 0 : optionalValue7.hashCode())) * 31;
        OptionalValue optionalValue8 = this.iconTintColorFocused;
        int iHashCode10 = (iHashCode9 + (optionalValue8 == null ? 0 : optionalValue8.hashCode())) * 31;
        OptionalValue optionalValue9 = this.iconTintColorDisabled;
        int iHashCode11 = (iHashCode10 + (optionalValue9 == null ? 0 : optionalValue9.hashCode())) * 31;
        Boolean bool3 = this.checked;
        // title's hash is multiplied by 31 twelve times in all: once on entry and once in each of
        // the eleven later steps.
        int iHashCode12 = (iHashCode11 + (bool3 == null ? 0 : bool3.hashCode())) * 31;
        OptionalValue optionalValue4 = this.menuTitle;
        return iHashCode12 + (optionalValue4 != null ? optionalValue4.hashCode() : 0);
    }

    public final String toString() {
        // The prefix text is fixed in the string and is not taken from the runtime class name.
        return "StackHeaderToolbarMenuElementOptions(title=" + this.title + ", titleCondensed=" + this.titleCondensed + ", tooltipText=" + this.tooltipText + ", hidden=" + this.hidden + ", disabled=" + this.disabled + ", showAsAction=" + this.showAsAction + ", icon=" + this.icon + ", iconTintColorNormal=" + this.iconTintColorNormal + ", iconTintColorPressed=" + this.iconTintColorPressed + ", iconTintColorFocused=" + this.iconTintColorFocused + ", iconTintColorDisabled=" + this.iconTintColorDisabled + ", checked=" + this.checked + ", menuTitle=" + this.menuTitle + ")";
    }
}
