// Stand-in for an obfuscated merged React Native Event class carrying a WritableMap; kind 1 is the activity-web status event.
package com.facebook.react.uimanager;

import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.Event;

public final class q_2 extends Event<q_2> {
    private final WritableMap data;
    private final int kind;

    public q_2(int surfaceId, int viewTag, WritableMap data, int kind) {
        super(surfaceId, viewTag);
        this.data = data;
        this.kind = kind;
    }

    @Override
    public String getEventName() {
        if (kind == 1) {
            return "topActivityStatus";
        }
        throw new IllegalStateException("Unknown event kind " + kind);
    }

    @Override
    protected WritableMap getEventData() {
        return data;
    }
}
