// Stand-in for Media3's MediaMetricsListener as this build names it: hands each metrics event to the platform PlaybackSession.
package app.dispatch;

import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackSession;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;

public class HttpRequest {
    public final PlaybackSession playbackSession;

    /**
     * This stub builds directly from a session, unlike Media3's MediaMetricsListener, whose
     * constructor is private and which is obtained through create(Context).
     */
    public HttpRequest(PlaybackSession playbackSession) {
        this.playbackSession = playbackSession;
    }

    public static void reportTrackChange(HttpRequest request, TrackChangeEvent event) {
        request.playbackSession.reportTrackChangeEvent(event);
    }

    public static void reportNetworkEvent(HttpRequest request, NetworkEvent event) {
        request.playbackSession.reportNetworkEvent(event);
    }

    public static void reportPlaybackError(HttpRequest request, PlaybackErrorEvent event) {
        request.playbackSession.reportPlaybackErrorEvent(event);
    }

    public static void reportPlaybackMetrics(HttpRequest request, PlaybackMetrics metrics) {
        request.playbackSession.reportPlaybackMetrics(metrics);
    }

    public static void reportPlaybackState(HttpRequest request, PlaybackStateEvent event) {
        request.playbackSession.reportPlaybackStateEvent(event);
    }
}
