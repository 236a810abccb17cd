// Stand-in for a readable-named copy of Media3's MimeTypes, handing on to the real one.
package p1;

public final class MimeTypes {
    private MimeTypes() {}

    public static String normalizeMimeType(String mimeType) {
        return androidx.media3.common.MimeTypes.normalizeMimeType(mimeType);
    }
}
