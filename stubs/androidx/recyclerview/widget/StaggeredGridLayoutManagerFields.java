// Stand-in for StaggeredGridLayoutManager's shrunk member names (y0 = checkForGaps): calls the real package-level method.
package androidx.recyclerview.widget;

public final class StaggeredGridLayoutManagerFields {
    private StaggeredGridLayoutManagerFields() {}

    /** checkForGaps */
    public static boolean y0(StaggeredGridLayoutManager layoutManager) {
        return layoutManager.checkForGaps();
    }
}
