// Stand-in for expo-updates' reload-screen SpinnerSize.
package expo.modules.updates.reloadscreen;

public enum SpinnerSize {
    SMALL(16f),
    MEDIUM(48f),
    LARGE(76f);

    /** The spinner's side in dp (Android's small, normal and large progress bars). */
    public final float size;

    SpinnerSize(float size) {
        this.size = size;
    }
}
