// Stand-in for an obfuscated copy of Fresco's ImageDecodeOptions (a = bitmapConfig), over the real one.
package x6;

import android.graphics.Bitmap;

import com.facebook.imagepipeline.common.ImageDecodeOptions;

public class b_2 {
    public final ImageDecodeOptions real;
    public final Bitmap.Config a;

    public b_2(ImageDecodeOptions real) {
        this.real = real;
        this.a = real.bitmapConfig;
    }
}
