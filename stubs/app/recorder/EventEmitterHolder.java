// Stand-in for react-native-screens' view event emitter under an invented name: the event dispatcher, React context and view tag a screen sends its events with.
package app.recorder;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.uimanager.u0_2;

public final class EventEmitterHolder {
    public final Object dispatcher;
    public final Object reactContext;
    public final int viewTag;

    public EventEmitterHolder(ReactContext reactContext, int viewTag) {
        this.reactContext = reactContext;
        this.viewTag = viewTag;
        this.dispatcher = u0_2.f(reactContext);
    }
}
