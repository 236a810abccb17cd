// Stand-in for React Native's UIManagerHelper: finds the UI manager, event dispatcher and surface of a context or view.
package com.facebook.react.uimanager;

import android.content.Context;
import android.view.View;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.UIManager;
import com.facebook.react.uimanager.events.EventDispatcher;

public class UIManagerHelper {
    /**
     * uiManagerType is ignored and every type gets the Fabric UI manager, whereas React Native
     * returns the legacy UIManagerModule for the legacy type.
     */
    public static UIManager getUIManager(ReactContext context, int uiManagerType) {
        return context.getFabricUIManager();
    }

    public static UIManager getUIManagerForReactTag(ReactContext context, int reactTag) {
        return context.getFabricUIManager();
    }

    public static EventDispatcher getEventDispatcher(ReactContext context, int uiManagerType) {
        UIManager uiManager = context.getFabricUIManager();
        return uiManager == null ? null : uiManager.getEventDispatcher();
    }

    public static EventDispatcher getEventDispatcherForReactTag(ReactContext context, int reactTag) {
        return getEventDispatcher(context, 2);
    }

    public static int getSurfaceId(Context context) {
        if (context instanceof l0_2) {
            return ((l0_2) context).getSurfaceId();
        }
        return -1;
    }

    public static int getSurfaceId(View view) {
        return getSurfaceId(view.getContext());
    }

    public static ReactContext getReactContext(View view) {
        Context context = view.getContext();
        while (!(context instanceof ReactContext) && context instanceof android.content.ContextWrapper) {
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return (ReactContext) context;
    }
}
