// Stand-in for an obfuscated copy of Expo's ReactInstanceEventListener (kind 0): tells every host handler that the React instance was created.
package fh;

import com.facebook.react.ReactInstanceEventListener;
import com.facebook.react.bridge.ReactContext;

import java.util.List;

public final class e_2 implements ReactInstanceEventListener {
    private final int kind;
    private final List<tj.i0_2> handlers;

    public e_2(int kind, List<tj.i0_2> handlers) {
        this.kind = kind;
        this.handlers = handlers;
    }

    @Override
    public void onReactContextInitialized(ReactContext context) {
        if (kind != 0) {
            throw new IllegalStateException("Unknown listener kind " + kind);
        }
        for (tj.i0_2 handler : handlers) {
            handler.onDidCreateReactInstance(false, context);
        }
    }
}
