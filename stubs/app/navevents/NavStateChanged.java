// Stand-in for react-native-screens' navigation state change event: the state, the event kind and its source go to JS.
package app.navevents;

import app.nav.EventSink;
import app.nav.NavEvent;
import app.nav.NavState;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.Event;

public final class NavStateChanged extends Event<NavStateChanged> {
    public final NavState state;
    public final NavEvent event;
    public final EventSink source;

    public NavStateChanged(int surfaceId, int viewTag, NavState state, NavEvent event, EventSink source) {
        super(surfaceId, viewTag);
        this.state = state;
        this.event = event;
        this.source = source;
    }

    @Override
    public String getEventName() {
        return "topNavStateChanged";
    }

    @Override
    public boolean canCoalesce() {
        return false;
    }

    @Override
    protected WritableMap getEventData() {
        WritableMap map = Arguments.createMap();
        map.putString("state", String.valueOf(state));
        map.putString("event", String.valueOf(event));
        map.putString("source", String.valueOf(source));
        return map;
    }
}
