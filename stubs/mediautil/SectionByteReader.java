// Stand-in for Media3's ParsableByteArray; hands on to the real one and mirrors its read position.
package mediautil;

import androidx.media3.common.util.ParsableByteArray;

import java.nio.charset.Charset;

public final class SectionByteReader {
    public final ParsableByteArray array;
    /** The read position, kept equal to the wrapped array's. */
    public int position;

    public SectionByteReader() {
        this.array = new ParsableByteArray();
    }

    public SectionByteReader(byte[] data) {
        this.array = new ParsableByteArray(data);
    }

    /** Resets to read the first {@code limit} bytes of {@code data}. */
    public void reset(int limit, byte[] data) {
        array.reset(data, limit);
        position = array.getPosition();
    }

    public int bytesLeft() {
        return array.bytesLeft();
    }

    public void setPosition(int position) {
        array.setPosition(position);
        this.position = array.getPosition();
    }

    public void skipBytes(int bytes) {
        array.skipBytes(bytes);
        position = array.getPosition();
    }

    public int readUnsignedByte() {
        int value = array.readUnsignedByte();
        position = array.getPosition();
        return value;
    }

    public int readUnsignedShort() {
        int value = array.readUnsignedShort();
        position = array.getPosition();
        return value;
    }

    public long readUnsignedInt() {
        long value = array.readUnsignedInt();
        position = array.getPosition();
        return value;
    }

    public void readBytes(byte[] buffer, int offset, int length) {
        array.readBytes(buffer, offset, length);
        position = array.getPosition();
    }

    public String readString(int length, Charset charset) {
        String value = array.readString(length, charset);
        position = array.getPosition();
        return value;
    }
}
