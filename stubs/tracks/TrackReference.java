// Stand-in for RecyclerView's StaggeredGridLayoutManager.LazySpanLookup.FullSpanItem: an item position that moves with insertions and removals.
package tracks;

public class TrackReference {
    public int position;
}
