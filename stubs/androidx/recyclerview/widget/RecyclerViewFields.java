// Stand-in for RecyclerView's shrunk member names (O posts the animation runner, m0 = mItemAnimator, J0 = mPostedAnimatorRunner): reads and writes the real package-level members.
package androidx.recyclerview.widget;

public final class RecyclerViewFields {
    private RecyclerViewFields() {}

    public static void postAnimationRunner(RecyclerView recyclerView) {
        recyclerView.postAnimationRunner();
    }

    /** mItemAnimator, when it is the shrunk build's animator; null otherwise. */
    public static widget.ItemAnimatorBase m0(RecyclerView recyclerView) {
        RecyclerView.ItemAnimator animator = recyclerView.mItemAnimator;
        return animator instanceof widget.ItemAnimatorBase ? (widget.ItemAnimatorBase) animator : null;
    }

    /** mPostedAnimatorRunner = posted */
    public static void setJ0(RecyclerView recyclerView, boolean posted) {
        recyclerView.mPostedAnimatorRunner = posted;
    }
}
