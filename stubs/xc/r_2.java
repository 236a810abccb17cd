// Stand-in for an obfuscated copy of react-native-screens' screen events R8 merged into one class (kind 0: the screen was dismissed).
package xc;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.Event;

public final class r_2 extends Event<r_2> {
    public final int kind;

    public r_2(int surfaceId, int viewId, int kind) {
        super(surfaceId, viewId);
        this.kind = kind;
    }

    @Override
    public String getEventName() {
        switch (kind) {
            case 0:
                return "topDismissed";
            default:
                throw new IllegalStateException("unknown screen event kind " + kind);
        }
    }

    @Override
    public short getCoalescingKey() {
        return 0;
    }

    @Override
    protected WritableMap getEventData() {
        WritableMap map = Arguments.createMap();
        map.putInt("dismissCount", 1);
        return map;
    }
}
