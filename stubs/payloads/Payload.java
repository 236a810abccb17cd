// Stand-in for a library payload holder (its bytes in data).
package payloads;

public final class Payload {
    public final Object data;

    public Payload(Object data) {
        this.data = data;
    }
}
