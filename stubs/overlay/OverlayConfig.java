// Stand-in for expo-updates' ReloadScreenConfiguration under the other build's invented name (animated = fade).
package overlay;

public class OverlayConfig {
    public final boolean animated;

    public OverlayConfig(boolean animated) {
        this.animated = animated;
    }
}
