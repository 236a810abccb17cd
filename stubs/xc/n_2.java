// Stand-in for an obfuscated react-native-screens sheet screen view: its event emitter (a1.g_2) for its current tag.
package xc;

import android.widget.FrameLayout;

import app.dispatch.EventTriple;
import com.facebook.react.bridge.ReactContext;

public class n_2 extends FrameLayout {
    public n_2(ReactContext context) {
        super(context);
    }

    public final a1.g_2 getEventEmitter$react_native_screens_release() {
        return new EventTriple((ReactContext) getContext(), getId());
    }
}
