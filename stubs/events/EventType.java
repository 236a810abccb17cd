// Stand-in for react-native-screens' event type (its JS event and handler names).
package events;

public interface EventType {
    String getEventName();

    String getHandlerName();
}
