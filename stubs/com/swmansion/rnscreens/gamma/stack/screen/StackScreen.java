// Stand-in for react-native-screens' gamma StackScreen view (its screen key only).
package com.swmansion.rnscreens.gamma.stack.screen;

import android.content.Context;
import android.widget.FrameLayout;

public class StackScreen extends FrameLayout {
    private String screenKey;

    public StackScreen(Context context) {
        super(context);
    }

    public final String getScreenKey() {
        return screenKey;
    }

    public final void setScreenKey(String screenKey) {
        this.screenKey = screenKey;
    }
}
