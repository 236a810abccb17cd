// Stand-in for an obfuscated React Native Event class: the YouTube login view's status event.
package com.facebook.react.uimanager;

import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.Event;

public final class p_2 extends Event<p_2> {
    private final WritableMap data;

    public p_2(int surfaceId, int viewTag, WritableMap data) {
        super(surfaceId, viewTag);
        this.data = data;
    }

    @Override
    public String getEventName() {
        return "topStatus";
    }

    @Override
    protected WritableMap getEventData() {
        return data;
    }
}
