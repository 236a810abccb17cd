// Stand-in for expo-updates' reload-screen SpinnerSize.
package expo.modules.updates.reloadscreen;

public enum SpinnerSize {
    SMALL,
    MEDIUM,
    LARGE
}
