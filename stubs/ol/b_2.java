// Stand-in for an obfuscated copy of okio's utilities: e is checkOffsetAndCount, c is buffer, i and j are source of a file and of a stream.
package ol;

public final class b_2 {
    private b_2() {
    }

    public static ol.w_2 c(okio.Source source) {
        return new ol.w_2(source);
    }

    public static okio.Source i(java.io.File file) throws java.io.FileNotFoundException {
        return okio.Okio.source(file);
    }

    public static okio.Source j(java.io.InputStream input) {
        return okio.Okio.source(input);
    }

    public static void e(int size, int offset, int byteCount) {
        if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + byteCount);
        }
    }
}
