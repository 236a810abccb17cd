// Stand-in for an obfuscated copy of Media3's MediaMetricsListener: the analytics listener that reports to a PlaybackSession (o = pending player error, p = pending video format, w = I/O error type, y/z = dropped/played frames, v = seeking, l = discontinuity reason).
package app.dispatch;

import android.media.metrics.PlaybackSession;

public class t_2 extends HttpRequest implements b_2 {
    public p1.r0_2 o;
    public q5.c_2 p;
    public int w;
    public int y;
    public int z;
    public boolean v;
    public int l;

    public t_2(PlaybackSession playbackSession) {
        super(playbackSession);
    }
}
