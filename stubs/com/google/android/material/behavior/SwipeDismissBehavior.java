// Stand-in for Material's SwipeDismissBehavior as the shrunk build names its members (d = swipeDirection, w = canSwipeDismissView); Material is not on the class path.
package com.google.android.material.behavior;

import android.view.View;

public class SwipeDismissBehavior {
    public static final int SWIPE_DIRECTION_START_TO_END = 0;
    public static final int SWIPE_DIRECTION_END_TO_START = 1;
    public static final int SWIPE_DIRECTION_ANY = 2;

    public int d = SWIPE_DIRECTION_ANY;

    /** Told when a view of this behaviour is dismissed; null when the owner set none. */
    public OnDismissListener listener;

    public interface OnDismissListener {
        void onDismiss(View view);
    }

    /** canSwipeDismissView: every view may be dismissed unless a subclass says otherwise. */
    public boolean w() {
        return true;
    }
}
