// Stand-in for Media3's ExoMediaDrm.ProvisionRequest (wraps the real one).
package app.drm;

import androidx.media3.exoplayer.drm.ExoMediaDrm;

public final class DownloadRequest {
    public final ExoMediaDrm.ProvisionRequest real;

    public DownloadRequest(ExoMediaDrm.ProvisionRequest real) {
        this.real = real;
    }
}
