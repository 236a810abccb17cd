// Stand-in for a readable-named copy of Media3's Format: wraps the real one (e selection flags, d language, K accessibility channel, q initialization data, s subsample offset).
package p1;

import java.util.List;

public class Format {
    public final androidx.media3.common.Format real;
    public final String id;
    public final String sampleMimeType;
    public final int e;
    public final String d;
    public final int K;
    public final List<byte[]> q;
    public final long s;

    public Format(androidx.media3.common.Format real) {
        this.real = real;
        this.id = real.id;
        this.sampleMimeType = real.sampleMimeType;
        this.e = real.selectionFlags;
        this.d = real.language;
        this.K = real.accessibilityChannel;
        this.q = real.initializationData;
        this.s = real.subsampleOffsetUs;
    }
}
