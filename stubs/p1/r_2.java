// Stand-in for an obfuscated copy of Media3's Format (wraps the real one; n = sample MIME type, v = height, a = buildUpon).
package p1;

import androidx.media3.common.Format;

public final class r_2 {
    public final Format format;
    public final String n;
    public final int v;

    public r_2(Format format) {
        this.format = format;
        this.n = format.sampleMimeType;
        this.v = format.height;
    }

    public r_2(q_2 builder) {
        this(builder.build());
    }

    /** buildUpon */
    public q_2 a() {
        return new q_2(format.buildUpon(), format.width, format.height);
    }
}
