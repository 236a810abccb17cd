// Stand-in for an obfuscated copy of Media3's ParsableByteArray; wraps the real one (H = reset(data, limit)).
package s1;

import androidx.media3.common.util.ParsableByteArray;

public final class v_2 {
    public final ParsableByteArray real;

    public v_2(ParsableByteArray real) {
        this.real = real;
    }

    public void H(int limit, byte[] data) {
        real.reset(data, limit);
    }
}
