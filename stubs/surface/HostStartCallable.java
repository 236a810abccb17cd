// Stand-in for React Native's host-start step (invented name; kind 0): starts the host, building the ReactContext if none runs yet.
package surface;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.runtime.ReactHostImpl;

import java.util.concurrent.Callable;

public final class HostStartCallable implements Callable<ReactContext> {
    private final ReactHostImpl host;
    private final int kind;

    public HostStartCallable(ReactHostImpl host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public ReactContext call() {
        if (kind != 0) {
            throw new IllegalStateException("Unknown host step " + kind);
        }
        host.start();
        ReactContext context = host.c();
        if (context == null) {
            throw new IllegalStateException("The React host did not start");
        }
        return context;
    }
}
