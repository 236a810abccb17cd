// Stand-in for react-native-screens' source of a navigation change (the screen it came from, by its JS name).
package app.nav;

public final class EventSink {
    public final String name;

    public EventSink(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
