// Stand-in for react-native-screens' navigation container view: the observer its navigation events come from, with its event emitter.
package app.navview;

import android.content.Context;
import android.widget.FrameLayout;

import app.dispatch.EventTriple;
import app.nav.Observer;

public class ViewWrapper extends FrameLayout implements Observer {
    private EventTriple eventEmitter;

    public ViewWrapper(Context context) {
        super(context);
    }

    public final EventTriple getEventEmitter$react_native_screens_release() {
        return eventEmitter;
    }

    public final void setEventEmitter$react_native_screens_release(EventTriple emitter) {
        this.eventEmitter = emitter;
    }
}
