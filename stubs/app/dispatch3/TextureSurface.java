// Stand-in for Media3's SphericalGLSurfaceView state: the current SurfaceTexture, its Surface and the video surface listeners.
package app.dispatch3;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import video.SurfaceListener;

import java.util.concurrent.CopyOnWriteArrayList;

public class TextureSurface {
    public SurfaceTexture texture;
    public Surface surface;
    public final CopyOnWriteArrayList<SurfaceListener> listeners = new CopyOnWriteArrayList<>();
}
