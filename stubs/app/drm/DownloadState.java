// Stand-in for Media3's DefaultDrmSession.RequestTask (one provisioning or key request sent to the request handler).
package app.drm;

public final class DownloadState {
    public final long taskId;
    public final boolean allowRetry;
    public final long startTimeMs;
    public final Object request;
    public int errorCount;

    public DownloadState(long taskId, boolean allowRetry, long startTimeMs, Object request) {
        this.taskId = taskId;
        this.allowRetry = allowRetry;
        this.startTimeMs = startTimeMs;
        this.request = request;
    }
}
