// Stand-in for an obfuscated copy of Media3's DefaultDrmSession, as its provisioning manager sees it: b the media DRM (c getProvisionRequest), x the current provision request, r the request handler, j reports an error.
package z1;

import android.os.Handler;

public class b_2 {
    /** Media3's ExoMediaDrm, the call made here. */
    public interface MediaDrm {
        q_2 c();
    }

    public final MediaDrm b;
    public final Handler r;
    public q_2 x;
    public Exception lastException;
    public int state = 2;

    public b_2(MediaDrm mediaDrm, Handler requestHandler) {
        this.b = mediaDrm;
        this.r = requestHandler;
    }

    /** onError: the session moves to the error state (1) with the exception and its error code source. */
    public void j(Exception error, int errorSource) {
        this.lastException = error;
        this.state = 1;
        android.util.Log.e("DefaultDrmSession", "DRM session error (source " + errorSource + ")", error);
    }
}
