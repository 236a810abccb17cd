// Stand-in for an obfuscated copy of react-native-screens' Screen.ActivityState.
package xf;

public enum l {
    INACTIVE,
    TRANSITIONING_OR_BELOW_TOP,
    ON_TOP
}
