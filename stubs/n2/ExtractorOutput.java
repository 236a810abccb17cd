// Stand-in for a readable-named copy of Media3's ExtractorOutput, whose tracks are n2 TrackOutputs.
package n2;

public interface ExtractorOutput extends androidx.media3.extractor.ExtractorOutput {
    @Override
    TrackOutput track(int id, int type);
}
