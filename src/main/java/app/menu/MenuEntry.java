/*
 * Lets each menu entry kind expose the MenuElement it carries.
 */
package app.menu;

public interface MenuEntry {
    MenuElement getItem();
}
