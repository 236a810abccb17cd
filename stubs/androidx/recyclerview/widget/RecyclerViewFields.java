// Stand-in for RecyclerView's shrunk member names (O posts the animation runner, m0 = mItemAnimator, J0 = mPostedAnimatorRunner; the second build's item-animation steps unscrapView, addAnimatingView and ViewHolder.isRemoved; the second build's T = mItemAnimator, t0 = mPostedAnimatorRunner): reads and writes the real package-level members.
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

    public static void unscrapView(RecyclerView recyclerView, RecyclerView.ViewHolder holder) {
        recyclerView.mRecycler.unscrapView(holder);
    }

    /** The private RecyclerView.addAnimatingView, reached by reflection. */
    public static void addAnimatingView(RecyclerView recyclerView, RecyclerView.ViewHolder holder) {
        try {
            java.lang.reflect.Method method = RecyclerView.class.getDeclaredMethod("addAnimatingView", RecyclerView.ViewHolder.class);
            method.setAccessible(true);
            method.invoke(recyclerView, holder);
        } catch (java.lang.reflect.InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new IllegalStateException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static boolean isRemoved(RecyclerView.ViewHolder holder) {
        return holder.isRemoved();
    }

    /** mItemAnimator (the second build's name) */
    public static RecyclerView.ItemAnimator T(RecyclerView recyclerView) {
        return recyclerView.mItemAnimator;
    }

    /** mPostedAnimatorRunner = posted (the second build's name) */
    public static void setT0(RecyclerView recyclerView, boolean posted) {
        recyclerView.mPostedAnimatorRunner = posted;
    }
}
