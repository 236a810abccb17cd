// Stand-in for react-native-screens' header configuration host: it collects dirty flags and applies them on the next update.
package app.screens;

public class ScreenHost {
    /** Bits of the parts that changed since the last update. */
    public int dirtyFlags;

    public ScreenHost() {
    }

    public void markDirty(int flags) {
        dirtyFlags |= flags;
    }

    /** Returns the pending bits and clears them. */
    public int takeDirtyFlags() {
        int flags = dirtyFlags;
        dirtyFlags = 0;
        return flags;
    }
}
