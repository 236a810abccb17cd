// Stand-in for React Native's NativeAnimatedNodesManager, the context queued UI-thread operations run against.
package app.animated;

public class FrameContext {
    public FrameContext() {
    }

    /** Runs a queued UI-thread operation against this manager. */
    public void dispatch(app.frame.FrameCallback operation) {
        operation.execute(this);
    }
}
