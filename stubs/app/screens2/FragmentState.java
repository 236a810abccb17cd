// Stand-in for react-native-screens' stack screen activity mode under the other build's invented name: detached (0) or attached (1).
package app.screens2;

public enum FragmentState {
    DETACHED,
    ATTACHED
}
