// Stand-in for React Native's ReactSurfaceView (invented name): the root view a surface's JS app renders into.
package surface;

import android.content.Context;
import android.widget.FrameLayout;

public class RootSurfaceView extends FrameLayout {
    public final RootSurface surface;
    private boolean shouldLogContentAppeared;

    public RootSurfaceView(Context context, RootSurface surface) {
        super(context);
        this.surface = surface;
    }

    public void setShouldLogContentAppeared(boolean shouldLogContentAppeared) {
        this.shouldLogContentAppeared = shouldLogContentAppeared;
    }

    public boolean getShouldLogContentAppeared() {
        return shouldLogContentAppeared;
    }
}
