// Stand-in for an obfuscated copy of Media3's TrackOutput (the real interface).
package n2;

public interface h0_2 extends androidx.media3.extractor.TrackOutput {
}
