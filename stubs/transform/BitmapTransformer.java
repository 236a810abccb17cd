// Stand-in for expo-image-manipulator's bitmap transformer (one manipulation step on a bitmap).
package transform;

import android.graphics.Bitmap;

public interface BitmapTransformer {
    Bitmap cropBitmap(Bitmap bitmap);
}
