// Stand-in for Media3's Util.EMPTY_BYTE_ARRAY holder.
package mediautil;

public final class ByteConstants {
    public static final byte[] BYTES = androidx.media3.common.util.Util.EMPTY_BYTE_ARRAY;

    private ByteConstants() {
    }
}
