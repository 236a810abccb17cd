// Stand-in for a library event payload handed to every item callback.
package items;

public class ItemPayload {
    public final Object data;

    public ItemPayload(Object data) {
        this.data = data;
    }
}
