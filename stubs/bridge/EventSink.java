// Stand-in for the bridge's event sink: send hands one event payload (JSON text) to the listener behind it.
package bridge;

public interface EventSink {
    void send(String payload);
}
