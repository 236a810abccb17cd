// Stand-in for a react-native-screens header state value (compared by identity).
package screens;

public final class ScreenState {
    public final String name;

    public ScreenState(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
