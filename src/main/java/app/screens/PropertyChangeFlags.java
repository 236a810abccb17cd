/*
 * Reacts to changes of one screen property: the kind fixed at construction decides how the two
 * values handed to a are compared and which bit value goes to the owner ScreenHost's markDirty.
 * Booleans are compared by unboxed value, Strings, Integers and MenuConfigs with i_2.b, and
 * ScreenState, ScreenSize and Drawable values by reference. When the values differ exactly one
 * markDirty call is made, otherwise nothing happens. The constructors choose the starting value
 * handed to the mh.a constructor: one passes null, one picks by kind, and one takes a MenuConfig
 * and fixes kind 5.
 */
package app.screens;

import android.graphics.drawable.Drawable;

import app.menu.MenuConfig;

import jh.i_2;

import qh.t;

import screens.ScreenState;

// Observable property that marks its owner dirty with the flag chosen by kind when the value changes.
public final class PropertyChangeFlags extends mh.a {
    /**
     * Set at construction and never changed; it selects the comparison and the markDirty bit in a.
     * Values 0 to 18 have cases, and anything else is treated as a Drawable property.
     */
    public final int kind;
    public final ScreenHost owner;

    /**
     * Starts the property at null for any kind, unlike the constructor below that picks a default
     * by kind.
     */
    public PropertyChangeFlags(ScreenHost screenHost, int i, boolean z) {
        super(null);
        this.kind = i;
        this.owner = screenHost;
    }

    /**
     * Picks the starting value from kind: 10 gives ScreenSize.SMALL, 12 gives an empty String, and
     * every other kind starts at Boolean.FALSE, so kind 3 begins false.
     */
    public PropertyChangeFlags(ScreenHost screenHost, int i) {
        super(i == 10 ? ScreenSize.SMALL : i == 12 ? (Object) "" :Boolean.FALSE);
        this.kind = i;
        this.owner = screenHost;
    }

    /**
     * Kinds group by the bit they pass: 0 to 4 pass 16, 5 and 6 pass 32, 7, 8, 9 and 11 pass 2,
     * 10, 13 and 14 pass 1, 12 passes 4, and 15 to 18 and the default pass 8.
     */
    @Override
    public final void a(t prop, Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                i_2.f("property", prop);
                // Both values are unboxed, so each must be a non-null Boolean; for example false
                // then true marks dirty with 16, while true then true does nothing.
                if (((Boolean) obj).booleanValue() != ((Boolean) obj2).booleanValue()) {
                    this.owner.markDirty(16);
                    return;
                }
                return;
            case 1:
                i_2.f("property", prop);
                if (((Boolean) obj).booleanValue() != ((Boolean) obj2).booleanValue()) {
                    this.owner.markDirty(16);
                    return;
                }
                return;
            case 2:
                i_2.f("property", prop);
                if (((Boolean) obj).booleanValue() != ((Boolean) obj2).booleanValue()) {
                    this.owner.markDirty(16);
                    return;
                }
                return;
            case 3:
                i_2.f("property", prop);
                if (((Boolean) obj).booleanValue() != ((Boolean) obj2).booleanValue()) {
                    this.owner.markDirty(16);
                    return;
                }
                return;
            case 4:
                i_2.f("property", prop);
                if (((Boolean) obj).booleanValue() != ((Boolean) obj2).booleanValue()) {
                    this.owner.markDirty(16);
                    return;
                }
                return;
            case 5:
                i_2.f("property", prop);
                // MenuConfigs go through i_2.b rather than ==, and only a false result from it
                // sets bit 32.
                if (!i_2.b((MenuConfig) obj, (MenuConfig) obj2)) {
                    this.owner.markDirty(32);
                    return;
                }
                return;
            case 6:
                i_2.f("property", prop);
                if (((Boolean) obj).booleanValue() != ((Boolean) obj2).booleanValue()) {
                    this.owner.markDirty(32);
                    return;
                }
                return;
            case 7:
                i_2.f("property", prop);
                ScreenState screenState = (ScreenState) obj;
                ScreenState screenState2 = (ScreenState) obj2;
                // ScreenState is compared by identity with !=, so only a different constant or
                // instance sets bit 2.
                if (screenState != screenState2) {
                    this.owner.markDirty(2);
                    return;
                }
                return;
            case 8:
                i_2.f("property", prop);
                ScreenState screenState3 = (ScreenState) obj;
                ScreenState screenState4 = (ScreenState) obj2;
                if (screenState3 != screenState4) {
                    this.owner.markDirty(2);
                    return;
                }
                return;
            case 9:
                i_2.f("property", prop);
                ScreenState screenState5 = (ScreenState) obj;
                ScreenState screenState6 = (ScreenState) obj2;
                if (screenState5 != screenState6) {
                    this.owner.markDirty(2);
                    return;
                }
                return;
            case 10:
                i_2.f("property", prop);
                ScreenSize screenSize = (ScreenSize) obj;
                ScreenSize screenSize2 = (ScreenSize) obj2;
                // Moving from the starting ScreenSize.SMALL to any other ScreenSize passes 1, the
                // same bit that kinds 13 and 14 use.
                if (screenSize != screenSize2) {
                    this.owner.markDirty(1);
                    return;
                }
                return;
            case 11:
                i_2.f("property", prop);
                ScreenState screenState7 = (ScreenState) obj;
                ScreenState screenState8 = (ScreenState) obj2;
                if (screenState7 != screenState8) {
                    this.owner.markDirty(2);
                    return;
                }
                return;
            case 12:
                i_2.f("property", prop);
                // Compared with i_2.b rather than ==, so the outcome for two different String
                // objects rests on i_2.b; a false result sets bit 4.
                if (!i_2.b((String) obj, (String) obj2)) {
                    this.owner.markDirty(4);
                    return;
                }
                return;
            case 13:
                i_2.f("property", prop);
                if (((Boolean) obj).booleanValue() != ((Boolean) obj2).booleanValue()) {
                    this.owner.markDirty(1);
                    return;
                }
                return;
            case 14:
                i_2.f("property", prop);
                if (((Boolean) obj).booleanValue() != ((Boolean) obj2).booleanValue()) {
                    this.owner.markDirty(1);
                    return;
                }
                return;
            case 15:
                i_2.f("property", prop);
                if (((Boolean) obj).booleanValue() != ((Boolean) obj2).booleanValue()) {
                    this.owner.markDirty(8);
                    return;
                }
                return;
            case 16:
                i_2.f("property", prop);
                Integer num = (Integer) obj;
                Integer num2 = (Integer) obj2;
                // Kinds 16 to 18 compare boxed Integers with i_2.b instead of unboxing them as the
                // Boolean kinds do.
                if (!i_2.b(num, num2)) {
                    this.owner.markDirty(8);
                    return;
                }
                return;
            case 17:
                i_2.f("property", prop);
                Integer num3 = (Integer) obj;
                Integer num4 = (Integer) obj2;
                if (!i_2.b(num3, num4)) {
                    this.owner.markDirty(8);
                    return;
                }
                return;
            case 18:
                i_2.f("property", prop);
                Integer num5 = (Integer) obj;
                Integer num6 = (Integer) obj2;
                if (!i_2.b(num5, num6)) {
                    this.owner.markDirty(8);
                    return;
                }
                return;
            // Any kind outside 0 to 18 lands here and must hold Drawable values, else the casts
            // throw ClassCastException.
            default:
                i_2.f("property", prop);
                Drawable drawable = (Drawable) obj;
                Drawable drawable2 = (Drawable) obj2;
                // Drawables are compared by reference, so a different Drawable object that draws
                // the same image still passes 8.
                if (drawable != drawable2) {
                    this.owner.markDirty(8);
                    return;
                }
                return;
        }
    }

    /**
     * Fixes kind at 5 and starts from the given MenuConfig, so later values are checked against it
     * with i_2.b and set bit 32 when they differ.
     */
    public PropertyChangeFlags(MenuConfig menuConfig, ScreenHost screenHost) {
        super(menuConfig);
        this.kind = 5;
        this.owner = screenHost;
    }
}
