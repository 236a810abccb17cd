// Stand-in for react-native-screens' header size type.
package app.screens;

public enum ScreenSize {
    SMALL,
    MEDIUM,
    LARGE
}
