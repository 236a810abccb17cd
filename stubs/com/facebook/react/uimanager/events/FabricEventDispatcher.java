// Stand-in for React Native's FabricEventDispatcher: hands each view event to JS, here printed as one line.
package com.facebook.react.uimanager.events;

import com.facebook.react.runtime.BridgeDispatcher;

public class FabricEventDispatcher implements EventDispatcher {
    @Override
    public void dispatchEvent(Event event) {
        BridgeDispatcher.viewEvent(event.getViewTag(), event.getEventName(), Event.dataOf(event));
        event.dispose();
    }
}
