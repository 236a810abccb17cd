// Stand-in for Media3's TimestampAdjuster: wraps the real one.
package media;

import androidx.media3.common.util.TimestampAdjuster;

public class CacheKeyRef {
    public final TimestampAdjuster adjuster;

    public CacheKeyRef(TimestampAdjuster adjuster) {
        this.adjuster = adjuster;
    }

    /** A 90 kHz MPEG timestamp adjusted to microseconds. */
    public long adjustTimestamp(long pts90Khz) {
        return adjuster.adjustTsTimestamp(pts90Khz);
    }
}
