// Stand-in for React Native's ReactSurfaceImpl (invented name): one JS app ("main") shown in a view, attached to the host.
package surface;

import android.content.Context;
import android.os.Bundle;

import com.facebook.react.runtime.ReactHostImpl;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public class RootSurface {
    private static final AtomicInteger nextSurfaceId = new AtomicInteger(1);

    /** The surface's id and running state (React Native's SurfaceHandler). */
    public static final class SurfaceHandler {
        public final int surfaceId;
        public final String moduleName;
        public Bundle props;
        private volatile boolean running;

        SurfaceHandler(int surfaceId, String moduleName, Bundle props) {
            this.surfaceId = surfaceId;
            this.moduleName = moduleName;
            this.props = props;
        }

        public int getSurfaceId() {
            return surfaceId;
        }

        public String getModuleName() {
            return moduleName;
        }

        public boolean isRunning() {
            return running;
        }

        public void start() {
            running = true;
        }

        public void stop() {
            running = false;
        }
    }

    public final AtomicReference<RootSurfaceView> viewRef = new AtomicReference<>(null);
    public final AtomicReference<ReactHostImpl> hostRef = new AtomicReference<>(null);
    public final SurfaceHandler handler;
    public Context context;

    public RootSurface(Context context, String moduleName, Bundle initialProps) {
        this.context = context;
        this.handler = new SurfaceHandler(nextSurfaceId.getAndIncrement(), moduleName, initialProps);
    }

    public ReactHostImpl attachedHost() {
        return hostRef.get();
    }

    public String getModuleName() {
        return handler.moduleName;
    }

    public int getSurfaceID() {
        return handler.surfaceId;
    }

    public boolean isRunning() {
        return handler.isRunning();
    }

    /** Stops the surface: JS unmounts it and the host lets it go. */
    public void stop() {
        // This runs on the calling thread and returns nothing, unlike ReactSurfaceImpl.stop, which
        // hands the work to ReactHostImpl.stopSurface and returns its task.
        ReactHostImpl host = hostRef.get();
        // With no host attached this stub just returns, while React Native answers a failed task
        // carrying an IllegalStateException.
        if (host == null) {
            return;
        }
        String method = "stopSurface(surfaceId = " + handler.surfaceId + ")";
        host.n.a(method, "Schedule");
        if (handler.isRunning()) {
            com.facebook.react.bridge.ReactContext context = host.c();
            if (context != null) {
                context.getJSModule(com.facebook.react.modules.appregistry.AppRegistry.class)
                        .unmountApplicationComponentAtRootTag(handler.surfaceId);
            }
            handler.stop();
        }
        synchronized (host.h) {
            host.h.remove(this);
        }
    }
}
