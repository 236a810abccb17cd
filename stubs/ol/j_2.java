// Stand-in for an obfuscated copy of okio's Buffer: wraps a real okio.Buffer (l = size, z0 = writeUtf8 of a range).
package ol;

import okio.Buffer;

public class j_2 extends l {
    public final Buffer buffer;
    /** The buffer's size in bytes, kept up to date by the writes below. */
    public long l;

    public j_2() {
        this(new Buffer());
    }

    private j_2(Buffer buffer) {
        super(buffer);
        this.buffer = buffer;
    }

    public j_2 z0(int beginIndex, int endIndex, String text) {
        buffer.writeUtf8(text, beginIndex, endIndex);
        l = buffer.size();
        return this;
    }

    public j_2 write(byte[] source, int offset, int byteCount) {
        buffer.write(source, offset, byteCount);
        l = buffer.size();
        return this;
    }
}
