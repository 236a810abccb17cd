// Stand-in for an obfuscated copy of Fresco's PlatformDecoder, over the real one (b = decodeJPEGFromEncodedImageWithColorSpace).
package g7;

import android.graphics.Bitmap;
import android.graphics.ColorSpace;

import com.facebook.common.references.CloseableReference;
import com.facebook.imagepipeline.platform.PlatformDecoder;

public class b_2 {
    public final PlatformDecoder real;

    public b_2(PlatformDecoder real) {
        this.real = real;
    }

    public CloseableReference<Bitmap> b(d7.g_2 image, Bitmap.Config config, int length, ColorSpace colorSpace) {
        return real.decodeJPEGFromEncodedImageWithColorSpace(image, config, null, length, colorSpace);
    }
}
