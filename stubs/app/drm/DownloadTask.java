// Stand-in for Media3's DefaultDrmSession, as far as its provisioning manager uses it (provision request, request handler, error).
package app.drm;

import android.os.Handler;
import androidx.media3.exoplayer.drm.ExoMediaDrm;

public class DownloadTask {
    /** The media DRM the provisioning request comes from. */
    public interface Source {
        DownloadRequest createRequest();
    }

    public final Source source;
    public final Handler handler;
    public DownloadRequest currentRequest;
    public Exception lastException;
    public int lastErrorReason;

    public DownloadTask(Source source, Handler handler) {
        this.source = source;
        this.handler = handler;
    }

    public DownloadTask(ExoMediaDrm mediaDrm, Handler handler) {
        this(() -> new DownloadRequest(mediaDrm.getProvisionRequest()), handler);
    }

    /** onError: records the exception and its error source (1 thrown by the media DRM, 3 by the provisioning request). */
    public void fail(Exception exception, int reason) {
        this.lastException = exception;
        this.lastErrorReason = reason;
    }
}
