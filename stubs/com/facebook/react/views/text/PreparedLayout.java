// Stand-in for React Native's PreparedLayout: a text layout measured ahead of drawing, with the react tag of each fragment (d).
package com.facebook.react.views.text;

import android.text.Layout;

public final class PreparedLayout {
    public final Layout layout;
    public final float maximumNumberOfLines;
    public final float verticalOffset;
    /** The react tag of each text fragment, by fragment index. */
    public final int[] d;

    public PreparedLayout(Layout layout, float maximumNumberOfLines, float verticalOffset, int[] reactTags) {
        this.layout = layout;
        this.maximumNumberOfLines = maximumNumberOfLines;
        this.verticalOffset = verticalOffset;
        this.d = reactTags;
    }

    public Layout getLayout() {
        return layout;
    }

    public int[] getReactTags() {
        return d;
    }
}
