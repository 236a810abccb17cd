// Stand-in for an obfuscated copy of react-native-screens' navigation container view: the observer its navigation events come from, with its event emitter.
package ug;

import android.content.Context;
import android.widget.FrameLayout;

public class a_2 extends FrameLayout implements tg.i_2 {
    private b1.g_2 eventEmitter;

    public a_2(Context context) {
        super(context);
    }

    public final b1.g_2 getEventEmitter$react_native_screens_release() {
        return eventEmitter;
    }

    public final void setEventEmitter$react_native_screens_release(b1.g_2 emitter) {
        this.eventEmitter = emitter;
    }
}
