// Stand-in for Media3's DefaultDrmSessionManager.PreacquiredSessionReference: a session acquired ahead of playback.
package app.registry;

import androidx.media3.exoplayer.drm.DrmSession;

public class Subscriber {
    public final Registry registry;
    public final Object source;
    public DrmSession handle;
    public boolean released;

    public Subscriber(Registry registry, Object eventDispatcher) {
        this.registry = registry;
        this.source = eventDispatcher;
    }

    /** Releases the acquired session and leaves the registry. */
    public void release() {
        if (released) {
            return;
        }
        if (handle != null) {
            handle.release(null);
        }
        registry.subscribers.remove(this);
        released = true;
    }
}
