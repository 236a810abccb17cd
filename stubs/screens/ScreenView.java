// Stand-in for react-native-screens' Screen view under an invented name (a host here): its base size and event emitter.
package screens;

import com.facebook.react.bridge.ReactContext;

import android.widget.FrameLayout;

import app.recorder.EventEmitterHolder;

public class ScreenView extends FrameLayout {
    public float baseSize;

    public ScreenView(ReactContext context) {
        super(context);
    }

    /** The emitter for this view's current tag. */
    public final EventEmitterHolder getEventEmitter$react_native_screens_release() {
        return new EventEmitterHolder((ReactContext) getContext(), getId());
    }
}
