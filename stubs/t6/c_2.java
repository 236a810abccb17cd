// Stand-in for an obfuscated copy of Fresco's ImageFormat constants (c = UNKNOWN).
package t6;

import com.facebook.imageformat.ImageFormat;

public final class c_2 {
    private c_2() {}

    public static final ImageFormat c = ImageFormat.UNKNOWN;
}
