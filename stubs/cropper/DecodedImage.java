// Stand-in for the image cropper's load job Result: the decoded bitmap with its sample size, EXIF rotation and flips, or the error.
package cropper;

import android.graphics.Bitmap;
import android.net.Uri;

public final class DecodedImage {
    public final Uri uri;
    public final Bitmap bitmap;
    public final int loadSampleSize;
    public final int degreesRotated;
    public final boolean flipHorizontally;
    public final boolean flipVertically;
    public final Exception error;

    public DecodedImage(Uri uri, Bitmap bitmap, int loadSampleSize, int degreesRotated,
            boolean flipHorizontally, boolean flipVertically, Exception error) {
        this.uri = uri;
        this.bitmap = bitmap;
        this.loadSampleSize = loadSampleSize;
        this.degreesRotated = degreesRotated;
        this.flipHorizontally = flipHorizontally;
        this.flipVertically = flipVertically;
        this.error = error;
    }
}
