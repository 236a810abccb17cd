// Stand-in for expo-updates' ReloadScreenView under the other build's invented name (dismiss takes it off screen).
package overlay;

import android.content.Context;
import android.view.ViewGroup;

public class LoaderView extends app.overlay.ShadowView {
    public LoaderView(Context context) {
        super(context);
    }

    /** Detaches the view from its parent. */
    public static void dismiss(LoaderView view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
