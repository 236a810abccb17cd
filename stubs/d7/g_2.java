// Stand-in for an obfuscated copy of Fresco's EncodedImage, over the real one (a0 = parseMetadataIfNeeded filling l = format, m = rotation angle, n = EXIF orientation, o = width, p = height, t = color space).
package d7;

import android.graphics.ColorSpace;

import com.facebook.common.memory.PooledByteBuffer;
import com.facebook.common.references.CloseableReference;
import com.facebook.imageformat.ImageFormat;
import com.facebook.imagepipeline.image.EncodedImage;

public class g_2 extends EncodedImage {
    public ImageFormat l;
    public int m;
    public int n;
    public int o;
    public int p;
    public ColorSpace t;

    public g_2(CloseableReference<PooledByteBuffer> bytes) {
        super(bytes);
    }

    public void a0() {
        l = getImageFormat();
        m = getRotationAngle();
        n = getExifOrientation();
        o = getWidth();
        p = getHeight();
        t = getColorSpace();
    }
}
