// Stand-in for react-native-screens' base event emitter of one view: first is the view tag, second the React context, third the view's event dispatcher.
package app.dispatch;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.uimanager.UIManagerHelper;
import com.facebook.react.uimanager.events.EventDispatcher;

public class EventTriple {
    public final int first;
    public final ReactContext second;
    public final EventDispatcher third;

    public EventTriple(ReactContext reactContext, int viewTag) {
        this.first = viewTag;
        this.second = reactContext;
        this.third = UIManagerHelper.getEventDispatcherForReactTag(reactContext, viewTag);
    }
}
