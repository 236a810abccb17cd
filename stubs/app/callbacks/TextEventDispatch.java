// Stand-in for React Native's ViewGroupClickEvent ("topClick" on the clicked text fragment's tag) as the other build's merged event class; kind is its branch.
package app.callbacks;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;

public final class TextEventDispatch extends n9.f_2 {
    public final int kind;

    public TextEventDispatch(int surfaceId, int viewTag, int kind) {
        super(surfaceId, viewTag);
        this.kind = kind;
    }

    @Override
    public String getEventName() {
        return "topClick";
    }

    @Override
    public boolean canCoalesce() {
        return false;
    }

    @Override
    protected WritableMap getEventData() {
        return Arguments.createMap();
    }
}
