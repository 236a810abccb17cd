// Stand-in for react-native-screens' navigation observer (the container its navigation events are sent for).
package app.nav;

public interface Observer {
}
