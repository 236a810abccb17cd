// Stand-in for react-native-screens' navigation state sent with its navigation events (name is its JS name).
package app.nav;

public final class NavState {
    public final String name;

    public NavState(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
