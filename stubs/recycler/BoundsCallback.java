// Stand-in for an obfuscated copy of RecyclerView's ViewBoundsCheck.Callback (each build's implementers override one name of a pair; the other hands on to it).
package recycler;

import android.view.View;

public interface BoundsCallback {
    default View getChildAt(int index) {
        return getViewAt(index);
    }

    default View getViewAt(int index) {
        return getChildAt(index);
    }

    default int getParentStart() {
        return getItemCount();
    }

    /** The parent's start (its left padding), under the second build's name. */
    default int getItemCount() {
        return getParentStart();
    }

    default int getParentEnd() {
        return getAvailableCount();
    }

    /** The parent's end (width less right padding), under the second build's name. */
    default int getAvailableCount() {
        return getParentEnd();
    }

    default int getChildStart(View view) {
        return getLeftWithMargin(view);
    }

    default int getLeftWithMargin(View view) {
        return getChildStart(view);
    }

    default int getChildEnd(View view) {
        return getRightWithMargin(view);
    }

    default int getRightWithMargin(View view) {
        return getChildEnd(view);
    }
}
