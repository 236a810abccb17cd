// Stand-in for an image library's bitmap transformation interface.
package imaging;

import android.graphics.Bitmap;

public interface BitmapTransformation {
    Bitmap transform(Bitmap bitmap);
}
