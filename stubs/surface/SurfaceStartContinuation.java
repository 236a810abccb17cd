// Stand-in for React Native's continuation after the host start (invented name; kind 1): runs the surface start, or hands a failed start to the host.
package surface;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.runtime.ReactHostImpl;

import tasks.TaskRunner;

public final class SurfaceStartContinuation implements TaskRunner.Continuation<ReactContext, Void> {
    private final ReactHostImpl host;
    private final String method;
    private final Runnable startAction;
    private final int kind;

    public SurfaceStartContinuation(ReactHostImpl host, String method, Runnable startAction, int kind) {
        this.host = host;
        this.method = method;
        this.startAction = startAction;
        this.kind = kind;
    }

    @Override
    public Void then(TaskRunner<ReactContext> task) {
        if (kind != 1) {
            throw new IllegalStateException("Unknown surface step " + kind);
        }
        Exception error = task.getError();
        if (error != null) {
            host.i(method, "Failed to start the host for a surface", error);
            host.g(error);
            return null;
        }
        startAction.run();
        return null;
    }
}
