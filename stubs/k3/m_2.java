// Stand-in for an obfuscated copy of Media3's SubtitleTranscodingTrackOutput, the parts a parsed cue sample is written through: a the delegate track output, c the scratch buffer, h the current format.
package k3;

import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.TrackOutput;

public class m_2 {
    public final Output a;
    public final s1.v_2 c = new s1.v_2(new ParsableByteArray());
    public p1.Format h;

    public m_2(TrackOutput delegate) {
        this.a = new Output(delegate);
    }

    /** The delegate track output: a sampleData, c sampleMetadata. */
    public static final class Output {
        public final TrackOutput real;

        public Output(TrackOutput real) {
            this.real = real;
        }

        public void a(s1.v_2 data, int length, int sampleDataPart) {
            real.sampleData(data.real, length, sampleDataPart);
        }

        public void c(long timeUs, int flags, int size, int offset, TrackOutput.CryptoData cryptoData) {
            real.sampleMetadata(timeUs, flags, size, offset, cryptoData);
        }
    }
}
