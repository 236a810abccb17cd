// Stand-in for Media3's DefaultDrmSessionManager as its pre-acquire step reads it (hands acquisition on to the real manager).
package app.registry;

import android.os.Looper;

import androidx.media3.exoplayer.drm.DrmSession;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.drm.DrmSessionManager;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import app.model.Request;

public class Registry {
    public final DrmSessionManager manager;
    public final Set<Subscriber> subscribers = new CopyOnWriteArraySet<>();
    public int refCount;
    public Looper looper;

    public Registry(DrmSessionManager manager) {
        this.manager = manager;
    }

    /** acquireSession on the playback looper (placeholder sessions are not asked for here). */
    public DrmSession acquire(Looper playbackLooper, Object eventDispatcher, Request request, boolean placeholder) {
        if (looper == null) {
            looper = playbackLooper;
        }
        return manager.acquireSession((DrmSessionEventListener.EventDispatcher) eventDispatcher, request.format);
    }
}
