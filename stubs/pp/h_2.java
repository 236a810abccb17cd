// Stand-in for an obfuscated copy of okio's Buffer: wraps a real okio.Buffer (y = size, g0 = readByteArray(byteCount)).
package pp;

import okio.Buffer;

public class h_2 {
    public final Buffer real;
    /** size, as of the wrap and kept by the reads made through this wrapper. */
    public long y;

    public h_2(Buffer real) {
        this.real = real;
        this.y = real.size();
    }

    /** readByteArray(byteCount) */
    public byte[] g0(long byteCount) {
        try {
            return real.readByteArray(byteCount);
        } catch (java.io.EOFException e) {
            throw new IllegalStateException(e);
        } finally {
            y = real.size();
        }
    }
}
