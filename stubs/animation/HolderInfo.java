// Stand-in for RecyclerView's ItemAnimator.ItemHolderInfo (the item's bounds before or after layout).
package animation;

public class HolderInfo {
    public int left;
    public int top;
    public int right;
    public int bottom;

    public HolderInfo setFrom(android.view.View view) {
        left = view.getLeft();
        top = view.getTop();
        right = view.getRight();
        bottom = view.getBottom();
        return this;
    }
}
