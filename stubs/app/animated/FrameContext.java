// Stand-in for React Native's NativeAnimatedNodesManager, the context queued UI-thread operations run against.
package app.animated;

public class FrameContext {
    public FrameContext() {
    }
}
