// Stand-in for a library callback told one item.
package handlers;

public interface ItemCallback {
    void onItem(Object data);
}
