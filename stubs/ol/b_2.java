// Stand-in for an obfuscated copy of okio's utilities: e is checkOffsetAndCount.
package ol;

public final class b_2 {
    private b_2() {
    }

    public static void e(int size, int offset, int byteCount) {
        if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + byteCount);
        }
    }
}
