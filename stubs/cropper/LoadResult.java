// Stand-in for the image cropper's crop job Result: the cropped bitmap, the Uri it was saved to, or the error.
package cropper;

import android.graphics.Bitmap;
import android.net.Uri;

public final class LoadResult {
    public final Bitmap bitmap;
    public final Uri uri;
    public final Exception error;
    public final int sampleSize;

    public LoadResult(Bitmap bitmap, Uri uri, Exception error, int sampleSize) {
        this.bitmap = bitmap;
        this.uri = uri;
        this.error = error;
        this.sampleSize = sampleSize;
    }
}
