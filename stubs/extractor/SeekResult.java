// Stand-in for Media3's BinarySearchSeeker.TimestampSearchResult: type 0 found, -1 overestimated, -2 underestimated, -3 no timestamp.
package extractor;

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
}
