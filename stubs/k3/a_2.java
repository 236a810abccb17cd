// Stand-in for an obfuscated copy of Media3's CuesWithTiming: a the cues, b startTimeUs, c durationUs, d endTimeUs.
package k3;

import java.util.List;

import androidx.media3.extractor.text.CuesWithTiming;

public final class a_2 {
    public final List a;
    public final long b;
    public final long c;
    public final long d;

    public a_2(CuesWithTiming cuesWithTiming) {
        this.a = cuesWithTiming.cues;
        this.b = cuesWithTiming.startTimeUs;
        this.c = cuesWithTiming.durationUs;
        this.d = cuesWithTiming.endTimeUs;
    }
}
