// Stand-in for RN Firebase's NativeEvent: an event name and its body, emitted as rnfb_<name>.
package emitter;

public class PendingEvent {
    public final String name;
    public final Object body;

    public PendingEvent(String name, Object body) {
        this.name = name;
        this.body = body;
    }
}
