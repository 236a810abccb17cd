// Stand-in for react-native-screens' header subview type enum under an invented name (OFF: not a header subview yet).
package screens;

public enum HeaderMode {
    OFF
}
