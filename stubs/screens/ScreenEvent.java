// Stand-in for a react-native-screens screen event under the other build's name (kind picks the merged event); the event name is this stand-in's, the real one is not in the tree.
package screens;

import com.facebook.react.uimanager.events.Event;

public final class ScreenEvent extends Event<ScreenEvent> {
    public final int kind;

    public ScreenEvent(int surfaceId, int viewTag, int kind) {
        super(surfaceId, viewTag);
        this.kind = kind;
    }

    @Override
    public String getEventName() {
        return "topScreenSizeChange";
    }
}
