// Stand-in for protobuf's ByteString (immutable bytes; flat pieces are balanced).
package bytestring;

public abstract class ByteString {
    public abstract int size();

    public abstract byte byteAt(int index);

    /** Flat strings are balanced; ropes say so by depth. */
    public boolean isBalanced() {
        return true;
    }

    public byte[] toByteArray() {
        byte[] out = new byte[size()];
        for (int i = 0; i < out.length; i++) {
            out[i] = byteAt(i);
        }
        return out;
    }

    /** A flat string over a byte array. */
    public static ByteString copyFrom(byte[] bytes) {
        final byte[] copy = bytes.clone();
        return new ByteString() {
            @Override
            public int size() {
                return copy.length;
            }

            @Override
            public byte byteAt(int index) {
                return copy[index];
            }
        };
    }
}
