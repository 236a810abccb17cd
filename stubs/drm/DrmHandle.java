// Stand-in for Media3's DrmSession as the shrunk build names it; wraps the real one.
package drm;

import androidx.media3.exoplayer.drm.DrmSession;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;

public class DrmHandle {
    public final DrmSession session;

    public DrmHandle(DrmSession session) {
        this.session = session;
    }

    public void release(DrmSessionEventListener.EventDispatcher eventDispatcher) {
        session.release(eventDispatcher);
    }
}
