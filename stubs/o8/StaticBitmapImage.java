// Stand-in for an obfuscated copy of Fresco's DefaultCloseableStaticBitmap (bitmap, rotation angle, EXIF orientation).
package o8;

import android.graphics.Bitmap;

public class StaticBitmapImage extends BitmapImageBase {
    public final Bitmap bitmap;
    public final int rotationAngle;
    public final int exifOrientation;

    public StaticBitmapImage(Bitmap bitmap, int rotationAngle, int exifOrientation) {
        this.bitmap = bitmap;
        this.rotationAngle = rotationAngle;
        this.exifOrientation = exifOrientation;
    }
}
