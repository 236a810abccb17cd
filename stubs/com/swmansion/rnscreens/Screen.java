// Stand-in for react-native-screens' Screen view (only its activity state).
package com.swmansion.rnscreens;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * A FrameLayout that only stores its activity state, unchecked.
 */
public class Screen extends FrameLayout {
    private xf.l activityState;

    public Screen(Context context) {
        super(context);
    }

    public final xf.l getActivityState() {
        return activityState;
    }

    public final void setActivityState(xf.l activityState) {
        this.activityState = activityState;
    }
}
