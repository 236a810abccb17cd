// Stand-in for Glide's Util hex helpers: the shared SHA-256 output buffer and the lower-case hex digits.
package hex;

public final class Hex {
    public static final char[] DIGITS = "0123456789abcdef".toCharArray();
    public static final char[] BUFFER = new char[64];

    private Hex() {
    }
}
