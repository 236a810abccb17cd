// Stand-in for an obfuscated copy of Media3's DiscardingTrackOutput; holds the real one.
package k2;

import androidx.media3.extractor.DiscardingTrackOutput;

public class m implements h0_2 {
    public final DiscardingTrackOutput output = new DiscardingTrackOutput();

    public m() {
    }
}
