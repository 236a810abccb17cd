// Stand-in for React Native's UIManager interface: the views of the running surfaces, by tag.
package com.facebook.react.bridge;

import android.view.View;

import com.facebook.react.uimanager.events.EventDispatcher;

public interface UIManager {
    View resolveView(int reactTag);

    void dispatchCommand(int reactTag, String commandId, ReadableArray commandArgs);

    void updateProps(int reactTag, ReadableMap props);

    EventDispatcher getEventDispatcher();
}
