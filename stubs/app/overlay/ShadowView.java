// Stand-in for the loading overlay view shown over the React root until content appears.
package app.overlay;

import android.content.Context;
import android.widget.FrameLayout;

public class ShadowView extends FrameLayout {
    public ShadowView(Context context) {
        super(context);
    }
}
