// Stand-in for React Native's animated AnimatedNode: a node of the native animated graph, with its tag and the dirty mark the graph's update pass reads.
package app.animated;

public abstract class AnimatedNode {
    public int tag = -1;
    public boolean dirty;

    public abstract String toDebugString();

    /** Marks the node for the next update pass of the graph. */
    public void markDirty() {
        dirty = true;
    }
}
