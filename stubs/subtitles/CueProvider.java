// Stand-in for Media3's Subtitle (cues by event time).
package subtitles;

public interface CueProvider extends androidx.media3.extractor.text.Subtitle {
}
