// Stand-in for React Native's surface start (invented name; kind 0): once the host runs, starts the surface's JS app.
package surface;

import android.os.Bundle;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.appregistry.AppRegistry;
import com.facebook.react.runtime.ReactHostImpl;

public final class StartSurfaceAction implements Runnable {
    private final ReactHostImpl host;
    private final String method;
    private final RootSurface surface;
    private final int kind;

    public StartSurfaceAction(ReactHostImpl host, String method, RootSurface surface, int kind) {
        this.host = host;
        this.method = method;
        this.surface = surface;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 0) {
            throw new IllegalStateException("Unknown surface step " + kind);
        }
        host.n.a(method, "Execute");
        ReactContext context = host.c();
        if (context == null) {
            host.i(method, "Tried to start a surface while the host has no context", null);
            return;
        }
        surface.handler.start();
        WritableMap params = Arguments.createMap();
        params.putDouble("rootTag", surface.handler.surfaceId);
        Bundle props = surface.handler.props;
        params.putMap("initialProps", props == null ? Arguments.createMap() : Arguments.fromBundle(props));
        // What the real runtime hands to JS to render the surface; JS is the host here.
        context.getJSModule(AppRegistry.class).runApplication(surface.handler.moduleName, params);
    }
}
