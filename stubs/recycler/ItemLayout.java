// Stand-in for RecyclerView.LayoutManager as the second build names it (width, paddings, children): the first build's ListLayout over the real one.
package recycler;

public abstract class ItemLayout extends ListLayout {
}
