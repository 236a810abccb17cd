// Stand-in for an obfuscated copy of expo-modules-core's ViewEvent: a named view event with its payload, as React Native's Event.
package dh;

import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.Event;

public final class b_2 extends Event<b_2> {
    private final String name;
    private final WritableMap data;

    public b_2(int surfaceId, int viewId, String name, WritableMap data) {
        super(surfaceId, viewId);
        this.name = name;
        this.data = data;
    }

    @Override
    public String getEventName() {
        return name;
    }

    @Override
    protected WritableMap getEventData() {
        return data;
    }
}
