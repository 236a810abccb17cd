// Stand-in for expo-updates' ReloadScreenManager under the other build's invented name: visible = isShowing, viewRef the shown screen, config its configuration, listener (inherited) the marker listener.
package overlay;

import java.lang.ref.Reference;

public class OverlayHolder extends app.overlay.ListenerHolder {
    public boolean visible;
    public Reference viewRef;
    public OverlayConfig config;
}
