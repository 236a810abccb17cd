// Stand-in for react-native-screens' menu icon value set on an option (DrawableValue or PendingPlayback).
package app.menu;

public abstract class MenuValue extends OptionalValue {
    MenuValue(Object value) {
        super(value);
    }
}
