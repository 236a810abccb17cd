// Stand-in for RecyclerView's shrunk member names (O posts the animation runner, m0 = mItemAnimator, J0 = mPostedAnimatorRunner; the second build's item-animation steps unscrapView, addAnimatingView and ViewHolder.isRemoved; the second build's T = mItemAnimator, t0 = mPostedAnimatorRunner; the AdapterHelper callback's p = mChildHelper, w = mLayout, m_2 = mRecycler, n0.e = mState.mStructureChanged, q0 = mItemsAddedOrRemoved, r0 = mItemsChanged, F = getChildViewHolderInt): reads and writes the real package-level members.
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

    /** mChildHelper, as the shrunk build reads it: w = getUnfilteredChildCount, v = getUnfilteredChildAt, n = mHiddenViews. */
    public static final class Children {
        private final ChildHelper real;
        public final java.util.List<android.view.View> n;

        Children(ChildHelper real) {
            this.real = real;
            this.n = real.mHiddenViews;
        }

        public int w() {
            return real.getUnfilteredChildCount();
        }

        public android.view.View v(int index) {
            return real.getUnfilteredChildAt(index);
        }
    }

    /** mLayout, as the AdapterHelper callback calls it: X onItemsAdded, a0 onItemsRemoved, b0 onItemsUpdated, Z onItemsMoved (one item). */
    public static final class Layout {
        private final RecyclerView recyclerView;

        Layout(RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
        }

        public void X(int start, int count) {
            recyclerView.mLayout.onItemsAdded(recyclerView, start, count);
        }

        public void a0(int start, int count) {
            recyclerView.mLayout.onItemsRemoved(recyclerView, start, count);
        }

        public void b0(int start, int count) {
            recyclerView.mLayout.onItemsUpdated(recyclerView, start, count);
        }

        public void Z(int from, int to) {
            recyclerView.mLayout.onItemsMoved(recyclerView, from, to, 1);
        }
    }

    public static Children p(RecyclerView recyclerView) {
        return new Children(recyclerView.mChildHelper);
    }

    public static Layout w(RecyclerView recyclerView) {
        return new Layout(recyclerView);
    }

    /** getChildViewHolderInt, as the shrunk ViewHolder z3.m0_2 (null when the view has none). */
    public static z3.m0_2 F(android.view.View view) {
        RecyclerView.ViewHolder holder = RecyclerView.getChildViewHolderInt(view);
        return holder == null ? null : new z3.m0_2(holder);
    }

    /** mRecycler, as the shrunk Recycler u3.l1_2. */
    public static u3.l1_2 m_2(RecyclerView recyclerView) {
        return new u3.l1_2(recyclerView.mRecycler);
    }

    /** mState.mStructureChanged = value */
    public static void setN0e(RecyclerView recyclerView, boolean value) {
        recyclerView.mState.mStructureChanged = value;
    }

    /** mItemsAddedOrRemoved = value */
    public static void setQ0(RecyclerView recyclerView, boolean value) {
        recyclerView.mItemsAddedOrRemoved = value;
    }

    /** mItemsChanged = value */
    public static void setR0(RecyclerView recyclerView, boolean value) {
        recyclerView.mItemsChanged = value;
    }

    /** The child's LayoutParams.mInsetsDirty = value */
    public static void setInsetsDirty(android.view.View child, boolean value) {
        ((RecyclerView.LayoutParams) child.getLayoutParams()).mInsetsDirty = value;
    }

    public static int position(RecyclerView.ViewHolder holder) {
        return holder.mPosition;
    }

    public static boolean isInvalid(RecyclerView.ViewHolder holder) {
        return holder.isInvalid();
    }

    public static boolean shouldIgnore(RecyclerView.ViewHolder holder) {
        return holder.shouldIgnore();
    }

    public static void addFlags(RecyclerView.ViewHolder holder, int flags) {
        holder.addFlags(flags);
    }

    public static void offsetPosition(RecyclerView.ViewHolder holder, int offset, boolean applyToPreLayout) {
        holder.offsetPosition(offset, applyToPreLayout);
    }

    public static java.util.ArrayList<RecyclerView.ViewHolder> cachedViews(RecyclerView.Recycler recycler) {
        return recycler.mCachedViews;
    }

    public static void recycleCachedViewAt(RecyclerView.Recycler recycler, int index) {
        recycler.recycleCachedViewAt(index);
    }
}
