// Stand-in for an obfuscated copy of Media3's VideoSize: d is UNKNOWN, a and b the width and height.
package p1;

import androidx.media3.common.VideoSize;

public final class i2_2 {
    public static final i2_2 d = new i2_2(VideoSize.UNKNOWN);

    public final VideoSize size;
    /** width */
    public final int a;
    /** height */
    public final int b;

    public i2_2(VideoSize size) {
        this.size = size;
        this.a = size.width;
        this.b = size.height;
    }
}
