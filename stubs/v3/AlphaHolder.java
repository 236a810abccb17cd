// Stand-in for the owner of a bottom sheet's scrim overlay.
package v3;

import android.view.View;

public class AlphaHolder {
    public final View overlay;

    public AlphaHolder(View overlay) {
        this.overlay = overlay;
    }
}
