// Stand-in for an obfuscated copy of react-native-screens' navigation message event: the state and a string payload go to JS.
package vg;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.Event;

public final class b_2 extends Event<b_2> {
    public final tg.h_2 state;
    public final String payload;

    public b_2(int surfaceId, int viewTag, tg.h_2 state, String payload) {
        super(surfaceId, viewTag);
        this.state = state;
        this.payload = payload;
    }

    @Override
    public String getEventName() {
        return "topNavigationMessage";
    }

    @Override
    public boolean canCoalesce() {
        return false;
    }

    @Override
    protected WritableMap getEventData() {
        WritableMap map = Arguments.createMap();
        map.putString("state", String.valueOf(state));
        map.putString("payload", payload);
        return map;
    }
}
