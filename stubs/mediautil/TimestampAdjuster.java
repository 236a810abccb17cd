// Stand-in for Media3's TimestampAdjuster; hands on to the real one, whose timestamp offset it mirrors.
package mediautil;

public final class TimestampAdjuster {
    public final androidx.media3.common.util.TimestampAdjuster adjuster;
    /** The adjuster's current timestamp offset; readers lock on this object. */
    public long firstSampleTimestampUs;

    public TimestampAdjuster(long firstSampleTimestampUs) {
        this.adjuster = new androidx.media3.common.util.TimestampAdjuster(firstSampleTimestampUs);
        this.firstSampleTimestampUs = adjuster.getTimestampOffsetUs();
    }

    /** adjustSampleTimestamp */
    public synchronized long adjust(long timeUs) {
        long adjusted = adjuster.adjustSampleTimestamp(timeUs);
        firstSampleTimestampUs = adjuster.getTimestampOffsetUs();
        return adjusted;
    }

    public synchronized long adjustTsTimestamp(long pts90Khz) {
        long adjusted = adjuster.adjustTsTimestamp(pts90Khz);
        firstSampleTimestampUs = adjuster.getTimestampOffsetUs();
        return adjusted;
    }
}
