// Stand-in for Media3's Timeline.Period: wraps the real one.
package app.playback;

import androidx.media3.common.Timeline;

public class PeriodInfo {
    public final Timeline.Period real;

    public PeriodInfo(Timeline.Period real) {
        this.real = real;
    }
}
