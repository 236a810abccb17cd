// Stand-in for Media3's BinarySearchSeeker.TimestampSearchResult: type 0 found, -1 overestimated, -2 underestimated, -3 no timestamp.
package extractor;

import androidx.media3.extractor.BinarySearchSeeker;

public final class SeekResult {
    public static final SeekResult NO_SEEK_POINT = new SeekResult(-9223372036854775807L, -3, -1L);

    public final long timestamp;
    public final int type;
    public final long bytePosition;

    public SeekResult(long timestamp, int type, long bytePosition) {
        this.timestamp = timestamp;
        this.type = type;
        this.bytePosition = bytePosition;
    }

    /** The real result for a BinarySearchSeeker. */
    public BinarySearchSeeker.TimestampSearchResult toReal() {
        switch (type) {
            case 0:
                return BinarySearchSeeker.TimestampSearchResult.targetFoundResult(bytePosition);
            case -1:
                return BinarySearchSeeker.TimestampSearchResult.overestimatedResult(timestamp, bytePosition);
            case -2:
                return BinarySearchSeeker.TimestampSearchResult.underestimatedResult(timestamp, bytePosition);
            default:
                return BinarySearchSeeker.TimestampSearchResult.NO_TIMESTAMP_IN_RANGE_RESULT;
        }
    }
}
