// Stand-in for react-native-screens' listener of toolbar menu option changes (implemented by app.store.MenuStore).
package app.screens;

public interface MenuListener {
}
