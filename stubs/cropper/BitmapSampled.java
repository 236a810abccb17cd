// Stand-in for the image cropper's BitmapSampled: a decoded bitmap (C) and the sample size it was decoded at (y).
package cropper;

import android.graphics.Bitmap;

public final class BitmapSampled {
    public final Bitmap C;
    public final int y;

    public BitmapSampled(Bitmap bitmap, int sampleSize) {
        this.C = bitmap;
        this.y = sampleSize;
    }
}
