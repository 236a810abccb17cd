// Stand-in for React Native's ReactSwitchManager (a = its checked-change listener body: the switch's change event to JS).
package com.facebook.react.views.switchview;

import android.widget.CompoundButton;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.uimanager.UIManagerHelper;
import com.facebook.react.uimanager.events.EventDispatcher;

import app.switchview.SwitchChangeEvent;

public final class ReactSwitchManager {
    public static final String REACT_CLASS = "AndroidSwitch";

    private ReactSwitchManager() {
    }

    /** The switch changed: JS hears topChange with the view's tag and the new value. */
    public static void a(CompoundButton buttonView, boolean isChecked) {
        ReactContext reactContext = (ReactContext) buttonView.getContext();
        int reactTag = buttonView.getId();
        EventDispatcher dispatcher = UIManagerHelper.getEventDispatcherForReactTag(reactContext, reactTag);
        if (dispatcher != null) {
            dispatcher.dispatchEvent(new SwitchChangeEvent(UIManagerHelper.getSurfaceId(reactContext), reactTag, isChecked));
        }
    }
}
