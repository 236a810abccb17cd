// Stand-in for Media3's SampleQueue as the shrunk build names its DRM fields; wraps the real one.
package source;

import androidx.media3.common.Format;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.source.SampleQueue;

import drm.DrmHandle;

public class SampleBuffer {
    public final SampleQueue queue;
    public final DrmSessionEventListener.EventDispatcher eventDispatcher;
    public DrmHandle drmHandle;
    public Format drmFormat;

    public SampleBuffer(SampleQueue queue, DrmSessionEventListener.EventDispatcher eventDispatcher) {
        this.queue = queue;
        this.eventDispatcher = eventDispatcher;
    }

    public void reset(boolean resetUpstreamFormat) {
        if (queue != null) {
            queue.reset(resetUpstreamFormat);
        }
    }
}
