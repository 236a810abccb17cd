// Stand-in for an obfuscated copy of react-native-screens' navigation event: the state and its data go to JS, then the callback is told.
package vg;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.Event;

import java.util.Map;

public final class c_2 extends Event<c_2> {
    public final tg.h_2 state;
    public final tg.m_2 data;
    public final tg.l callback;

    public c_2(int surfaceId, int viewTag, tg.h_2 state, tg.m_2 data, tg.l callback) {
        super(surfaceId, viewTag);
        this.state = state;
        this.data = data;
        this.callback = callback;
    }

    @Override
    public String getEventName() {
        return "topNavigationEvent";
    }

    @Override
    public boolean canCoalesce() {
        return false;
    }

    @Override
    protected WritableMap getEventData() {
        WritableMap map = Arguments.createMap();
        map.putString("state", String.valueOf(state));
        if (data != null) {
            for (Map.Entry<String, Object> entry : data.values.entrySet()) {
                Object value = entry.getValue();
                if (value == null) {
                    map.putNull(entry.getKey());
                } else if (value instanceof Boolean) {
                    map.putBoolean(entry.getKey(), (Boolean) value);
                } else if (value instanceof Number) {
                    map.putDouble(entry.getKey(), ((Number) value).doubleValue());
                } else {
                    map.putString(entry.getKey(), value.toString());
                }
            }
        }
        if (callback != null) {
            callback.a();
        }
        return map;
    }
}
