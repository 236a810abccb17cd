/*
 * Builds the change event for a switch view under the fixed name topChange. Its payload puts the
 * view tag under target and the checked state under value.
 */
package app.switchview;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;

import n9.f_2;

public final class SwitchChangeEvent extends f_2 {

    public final boolean checked;

    public SwitchChangeEvent(int surfaceId, int viewId, boolean checked) {
        super(surfaceId, viewId);
        this.checked = checked;
    }

    @Override
    public final WritableMap getEventData() {
        // A new map is built on each call from the view tag and the checked flag.
        WritableMap event = Arguments.createMap();
        event.putInt("target", getViewTag());
        event.putBoolean("value", this.checked);
        return event;
    }

    @Override
    public final String getEventName() {
        return "topChange";
    }
}
