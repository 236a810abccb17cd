// Stand-in for Media3's MediaSource.MediaPeriodId: wraps the real one.
package app.source;

import androidx.media3.exoplayer.source.MediaSource;

public class PeriodId {
    public final MediaSource.MediaPeriodId real;

    public PeriodId(MediaSource.MediaPeriodId real) {
        this.real = real;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof PeriodId && real.equals(((PeriodId) o).real);
    }

    @Override
    public int hashCode() {
        return real.hashCode();
    }
}
