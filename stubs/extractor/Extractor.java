// Stand-in for Media3's BinarySearchSeeker.TimestampSeeker: finds the seek point for a timestamp, and resets after a seek.
package extractor;

public interface Extractor {
    SeekResult findSeekPoint(ExtractorInput input, long targetTimestamp);

    void clearBuffer();
}
