// Stand-in for Material's AppBarLayout as its fling runnable reads it: the bar itself is ta.g_2 in the shrunk build; BaseBehavior has d = fling scroller, F = setHeaderTopBottomOffset, G = onFlingFinished, A = findFirstScrollingChild.
package com.google.android.material.appbar;

import android.view.View;
import android.view.ViewGroup;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class AppBarLayout {
    private AppBarLayout() {
    }

    public static class BaseBehavior {
        public OverScroller d;
        private int offset;

        /** setHeaderTopBottomOffset: moves the bar to the new offset, clamped to its total scroll range. */
        public int F(CoordinatorLayout parent, View child, int newOffset) {
            int min = -child.getHeight();
            int clamped = Math.max(min, Math.min(0, newOffset));
            int consumed = 0;
            if (clamped != offset) {
                child.offsetTopAndBottom(clamped - offset);
                consumed = offset - clamped;
                offset = clamped;
            }
            return consumed;
        }

        /** onFlingFinished: snaps the bar fully in or out. */
        public void G(CoordinatorLayout parent, ta.g_2 appBar) {
            int height = appBar.getHeight();
            if (offset < 0 && offset > -height) {
                F(parent, appBar, offset < -height / 2 ? -height : 0);
            }
        }

        /** findFirstScrollingChild */
        public static View A(CoordinatorLayout parent) {
            for (int i = 0, count = parent.getChildCount(); i < count; i++) {
                View child = parent.getChildAt(i);
                if (child instanceof androidx.core.view.NestedScrollingChild || child instanceof android.widget.AbsListView || child instanceof android.widget.ScrollView) {
                    return child;
                }
            }
            return null;
        }
    }
}
