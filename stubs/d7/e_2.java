// Stand-in for an obfuscated copy of Fresco's DefaultCloseableStaticBitmap, over the real CloseableStaticBitmap (it takes its own reference to the bitmap).
package d7;

import android.graphics.Bitmap;

import com.facebook.common.references.CloseableReference;
import com.facebook.imagepipeline.image.CloseableStaticBitmap;

public class e_2 extends a {
    public final CloseableStaticBitmap real;

    public e_2(CloseableReference<Bitmap> bitmapReference, k_2 qualityInfo, int rotationAngle, int exifOrientation) {
        this.real = CloseableStaticBitmap.of(bitmapReference, qualityInfo.real, rotationAngle, exifOrientation);
    }

    @Override
    public void close() {
        real.close();
    }
}
