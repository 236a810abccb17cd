// Stand-in for Media3's listener registration on a spherical GL surface view: the target told of a new surface.
package video;

import android.view.Surface;

public final class SurfaceListener {
    /** Told the surface to render into. */
    public interface Target {
        void onSurfaceChanged(Surface surface);
    }

    public final Target target;

    public SurfaceListener(Target target) {
        this.target = target;
    }
}
