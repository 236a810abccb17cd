// Stand-in for Media3's ParsableBitArray; hands on to the real one.
package bitstream;

import androidx.media3.common.util.ParsableBitArray;

public final class BitReader {
    public final ParsableBitArray array = new ParsableBitArray();

    public BitReader() {
    }

    /** Resets to read the first {@code limit} bytes of {@code data}. */
    public void reset(int limit, byte[] data) {
        array.reset(data, limit);
    }

    public void skipBits(int numBits) {
        array.skipBits(numBits);
    }

    public int readBits(int numBits) {
        return array.readBits(numBits);
    }
}
