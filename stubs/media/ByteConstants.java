// Stand-in for Media3's Util.EMPTY_BYTE_ARRAY.
package media;

public final class ByteConstants {
    public static final byte[] PADDING = androidx.media3.common.util.Util.EMPTY_BYTE_ARRAY;

    private ByteConstants() {
    }
}
