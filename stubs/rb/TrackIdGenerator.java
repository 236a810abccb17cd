// Stand-in for a readable-named copy of Media3's TsPayloadReader.TrackIdGenerator (the real one keeps maybeThrowUninitializedError private).
package rb;

public final class TrackIdGenerator {
    private static final int ID_UNSET = Integer.MIN_VALUE;

    private final String formatIdPrefix;
    private final int firstTrackId;
    private final int trackIdIncrement;
    private int trackId;
    private String formatId;

    public TrackIdGenerator(int firstTrackId, int trackIdIncrement) {
        this(ID_UNSET, firstTrackId, trackIdIncrement);
    }

    public TrackIdGenerator(int programNumber, int firstTrackId, int trackIdIncrement) {
        this.formatIdPrefix = programNumber != ID_UNSET ? programNumber + "/" : "";
        this.firstTrackId = firstTrackId;
        this.trackIdIncrement = trackIdIncrement;
        this.trackId = ID_UNSET;
        this.formatId = "";
    }

    public void generateNewId() {
        trackId = trackId == ID_UNSET ? firstTrackId : trackId + trackIdIncrement;
        formatId = formatIdPrefix + trackId;
    }

    public int getTrackId() {
        maybeThrowUninitializedError();
        return trackId;
    }

    public String getFormatId() {
        maybeThrowUninitializedError();
        return formatId;
    }

    /**
     * Unlike Media3's private check, outside callers can run this, and it throws until the first
     * call to generateNewId sets trackId.
     */
    public void maybeThrowUninitializedError() {
        if (trackId == ID_UNSET) {
            throw new IllegalStateException("generateNewId() must be called before retrieving ids.");
        }
    }
}
