// Stand-in for an obfuscated copy of React Native's UIManagerHelper (f = getEventDispatcher, i/j = getSurfaceId, l = getUIManager).
package com.facebook.react.uimanager;

import android.content.Context;
import android.view.View;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.UIManager;
import com.facebook.react.uimanager.events.EventDispatcher;

public final class u0_2 {
    private u0_2() {
    }

    /** getEventDispatcher(context) */
    public static EventDispatcher f(ReactContext context) {
        return UIManagerHelper.getEventDispatcher(context, 2);
    }

    /** getSurfaceId(context) */
    public static int i(Context context) {
        return UIManagerHelper.getSurfaceId(context);
    }

    /** getSurfaceId(view) */
    public static int j(View view) {
        return UIManagerHelper.getSurfaceId(view);
    }

    /** getUIManager(context) */
    public static UIManager l(ReactContext context) {
        return UIManagerHelper.getUIManager(context, 2);
    }
}
