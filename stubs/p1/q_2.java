// Stand-in for an obfuscated copy of Media3's Format.Builder (wraps the real one; t = width, u = height).
package p1;

import androidx.media3.common.Format;

public final class q_2 {
    public final Format.Builder builder;
    public int t;
    public int u;

    public q_2(Format.Builder builder, int width, int height) {
        this.builder = builder;
        this.t = width;
        this.u = height;
    }

    public Format build() {
        return builder.setWidth(t).setHeight(u).build();
    }
}
