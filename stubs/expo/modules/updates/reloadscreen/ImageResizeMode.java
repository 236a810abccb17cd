// Stand-in for expo-updates' reload-screen ImageResizeMode.
package expo.modules.updates.reloadscreen;

public enum ImageResizeMode {
    CONTAIN,
    COVER,
    CENTER,
    STRETCH
}
