// Stand-in for react-native-screens' navigation event kind sent with a state change (name is its JS name).
package app.nav;

public final class NavEvent {
    public final String name;

    public NavEvent(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
