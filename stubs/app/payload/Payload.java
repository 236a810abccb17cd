// Stand-in for a library payload handed to a result consumer.
package app.payload;

public class Payload {
    public final Object value;

    public Payload(Object value) {
        this.value = value;
    }
}
