// Stand-in for Media3's TimeSignalCommand / PrivateCommand (a value, its kind, and a time or adjustment).
package scte35;

import mediautil.SectionByteReader;

public final class SimpleSpliceCommand extends SpliceCommand {
    public final long value;
    public final int kind;
    public final long time;

    public SimpleSpliceCommand(long value, int kind, long time) {
        this.value = value;
        this.kind = kind;
        this.time = time;
    }

    /** Reads a splice_time() structure; returns the adjusted 33-bit pts, or an unset time when none is given. */
    public static long parseSpliceTime(long ptsAdjustment, SectionByteReader sectionData) {
        long firstByte = sectionData.readUnsignedByte();
        long ptsTime = androidx.media3.common.C.TIME_UNSET;
        if ((firstByte & 0x80) != 0) {
            ptsTime = (firstByte & 0x01) << 32 | sectionData.readUnsignedInt();
            ptsTime += ptsAdjustment;
            ptsTime &= 0x1FFFFFFFFL;
        }
        return ptsTime;
    }
}
