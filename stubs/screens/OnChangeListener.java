// Stand-in for react-native-screens' listener of header subview changes (implemented by stack.ScreenStack).
package screens;

public interface OnChangeListener {
}
