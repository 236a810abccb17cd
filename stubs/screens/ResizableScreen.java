// Stand-in for react-native-screens' Screen view under the other build's invented name (a host here): its base size (content) and event emitter.
package screens;

import android.widget.FrameLayout;

import com.facebook.react.bridge.ReactContext;

import app.dispatch.EventTriple;

public class ResizableScreen extends FrameLayout {
    /** The base size the screen's sizes are measured against. */
    public float content;

    public ResizableScreen(ReactContext context) {
        super(context);
    }

    /** The emitter for this view's current tag. */
    public final EventTriple getEventEmitter$react_native_screens_release() {
        return new EventTriple((ReactContext) getContext(), getId());
    }
}
