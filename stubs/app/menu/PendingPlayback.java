// Stand-in for react-native-screens' menu icon value of a load that gave no drawable.
package app.menu;

public final class PendingPlayback extends MenuValue {
    public static final PendingPlayback INSTANCE = new PendingPlayback();

    private PendingPlayback() {
        super(null);
    }
}
