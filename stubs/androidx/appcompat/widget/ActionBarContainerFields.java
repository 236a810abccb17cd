// Stand-in for the shrunk build's field names D..H of appcompat's ActionBarContainer (background, stacked, split, isSplit, isStacked), read in its package.
package androidx.appcompat.widget;

import android.graphics.drawable.Drawable;

public final class ActionBarContainerFields {
    private ActionBarContainerFields() {
    }

    public static Drawable D(ActionBarContainer container) {
        return container.mBackground;
    }

    public static Drawable E(ActionBarContainer container) {
        return container.mStackedBackground;
    }

    public static Drawable F(ActionBarContainer container) {
        return container.mSplitBackground;
    }

    public static boolean G(ActionBarContainer container) {
        return container.mIsSplit;
    }

    public static boolean H(ActionBarContainer container) {
        return container.mIsStacked;
    }
}
