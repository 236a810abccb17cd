// Stand-in for a copy of Media3's ParsableByteArray (a byte array read from a moving position); wraps the real one.
package app.parsing;

import androidx.media3.common.util.ParsableByteArray;

public class ByteReader {
    public final ParsableByteArray array;

    public ByteReader() {
        this.array = new ParsableByteArray();
    }

    public ByteReader(byte[] data) {
        this.array = new ParsableByteArray(data);
    }

    public void skipBytes(int bytes) {
        array.skipBytes(bytes);
    }

    public int readUnsignedByte() {
        return array.readUnsignedByte();
    }
}
