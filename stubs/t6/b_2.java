// Stand-in for an obfuscated copy of Fresco's DefaultImageFormats (a = JPEG, c = GIF, j = BINARY_XML, m = WEBP_ANIMATED).
package t6;

import com.facebook.imageformat.DefaultImageFormats;
import com.facebook.imageformat.ImageFormat;

public final class b_2 {
    private b_2() {}

    public static final ImageFormat a = DefaultImageFormats.JPEG;
    public static final ImageFormat c = DefaultImageFormats.GIF;
    public static final ImageFormat j = DefaultImageFormats.BINARY_XML;
    public static final ImageFormat m = DefaultImageFormats.WEBP_ANIMATED;
}
