// Stand-in for Expo's ReactInstanceEventListener under an invented name (kind 1): tells every host handler that the React instance was created.
package app.bootstrap;

import app.host.HostHandler;

import com.facebook.react.ReactInstanceEventListener;
import com.facebook.react.bridge.ReactContext;

import java.util.List;

public final class ReactHostCleanup implements ReactInstanceEventListener {
    private final int kind;
    private final List<HostHandler> handlers;

    public ReactHostCleanup(int kind, List<HostHandler> handlers) {
        this.kind = kind;
        this.handlers = handlers;
    }

    @Override
    public void onReactContextInitialized(ReactContext context) {
        if (kind != 1) {
            throw new IllegalStateException("Unknown listener kind " + kind);
        }
        for (HostHandler handler : handlers) {
            handler.onDidCreateReactInstance(false, context);
        }
    }
}
