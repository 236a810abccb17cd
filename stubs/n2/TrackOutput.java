// Stand-in for a readable-named copy of Media3's extractor TrackOutput.
package n2;

public interface TrackOutput extends androidx.media3.extractor.TrackOutput {
}
