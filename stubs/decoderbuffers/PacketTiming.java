// Stand-in for Media3's MetadataInputBuffer timing: the buffer time and its subsample offset (pts).
package decoderbuffers;

import androidx.media3.extractor.metadata.MetadataInputBuffer;

public final class PacketTiming {
    public final long timeUs;
    public final long pts;

    public PacketTiming(long timeUs, long pts) {
        this.timeUs = timeUs;
        this.pts = pts;
    }

    public PacketTiming(MetadataInputBuffer buffer) {
        this(buffer.timeUs, buffer.subsampleOffsetUs);
    }
}
