// Stand-in for react-native-screens' header configuration host: it collects dirty flags and applies them on the next update, and holds its menu icons and menu listener.
package app.screens;

public class ScreenHost {
    /** Bits of the parts that changed since the last update. */
    public int dirtyFlags;

    /** Loaded menu icons by item id (replaced, never changed in place). */
    public java.util.Map drawables = java.util.Collections.emptyMap();

    /** Where menu option changes go. */
    public MenuListener menuListener;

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
