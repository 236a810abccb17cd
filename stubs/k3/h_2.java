// Stand-in for an obfuscated copy of Media3's SubtitleExtractor: c the samples, j the seek time (C.TIME_UNSET when none), c(sample) writes one sample to the track output.
package k3;

import java.util.ArrayList;
import java.util.List;

import androidx.media3.common.C;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.TrackOutput;

public class h_2 {
    public final List<g_2> c = new ArrayList<>();
    public long j = C.TIME_UNSET;
    public final TrackOutput trackOutput;

    public h_2(TrackOutput trackOutput) {
        this.trackOutput = trackOutput;
    }

    /** writeToOutput */
    public final void c(g_2 sample) {
        int size = sample.b.length;
        trackOutput.sampleData(new ParsableByteArray(sample.b), size);
        trackOutput.sampleMetadata(sample.a, C.BUFFER_FLAG_KEY_FRAME, size, 0, null);
    }
}
