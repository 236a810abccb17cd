// Stand-in for an obfuscated copy of Media3's MediaMetricsListener: the analytics listener that reports to a PlaybackSession (o = pending player error, p = pending video format, w = I/O error type, y/z = dropped/played frames, v = seeking, l = discontinuity reason, c = session manager, h/i = bandwidth time/bytes per session).
package app.dispatch;

import android.media.metrics.PlaybackSession;

public class t_2 extends HttpRequest implements b_2 {
    public p1.r0_2 o;
    public q5.c_2 p;
    public int w;
    public int y;
    public int z;
    public boolean v;
    public final SessionManager c = new SessionManager();
    public final java.util.HashMap<String, Long> h = new java.util.HashMap<>();
    public final java.util.HashMap<String, Long> i = new java.util.HashMap<>();
    public int l;

    public t_2(PlaybackSession playbackSession) {
        super(playbackSession);
    }

    /** Media3's PlaybackSessionManager: c is getSessionForMediaPeriodId (hands on to the real default one). */
    public static final class SessionManager {
        public final androidx.media3.exoplayer.analytics.DefaultPlaybackSessionManager real = new androidx.media3.exoplayer.analytics.DefaultPlaybackSessionManager();

        public String c(androidx.media3.common.Timeline timeline, g2.e0_2 periodId) {
            return real.getSessionForMediaPeriodId(timeline, periodId.id);
        }
    }
}
