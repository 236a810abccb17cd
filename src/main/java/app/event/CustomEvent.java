/*
 * Holds a React Native event whose name and payload the caller supplies. The getters return both
 * unchanged, and the surface and view ids go to the base class.
 */
package app.event;

import com.facebook.react.bridge.WritableMap;

import n9.f_2;

public final class CustomEvent extends f_2 {

    public final WritableMap eventData;

    public final String eventName;

    public CustomEvent(int surfaceId, int viewId, String eventName, WritableMap eventData) {
        super(surfaceId, viewId);
        this.eventName = eventName;
        this.eventData = eventData;
    }

    @Override
    public final WritableMap getEventData() {
        return this.eventData;
    }

    @Override
    public final String getEventName() {
        return this.eventName;
    }
}
