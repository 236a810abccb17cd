// Stand-in for react-native-screens' screen content wrapper under the other build's invented name (a host here): its base size (frame).
package app.screens2;

import android.content.Context;
import android.widget.FrameLayout;

public class ScreenView extends FrameLayout {
    /** The base size the content's sizes are measured against. */
    public float frame;

    public ScreenView(Context context) {
        super(context);
    }
}
