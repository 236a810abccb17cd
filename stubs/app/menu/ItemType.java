// Stand-in for react-native-screens' toolbar menu item type.
package app.menu;

public enum ItemType {
    NORMAL,
    CHECKABLE
}
