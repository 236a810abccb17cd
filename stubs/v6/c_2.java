// Stand-in for an obfuscated copy of CanHub's BitmapLoadingWorkerJob.Result: a uri, b bitmap, c load sample size, d degrees rotated, e/f flipped horizontally/vertically, g error.
package v6;

import android.graphics.Bitmap;
import android.net.Uri;

public final class c_2 {
    public final Uri a;
    public final Bitmap b;
    public final int c;
    public final int d;
    public final boolean e;
    public final boolean f;
    public final Exception g;

    public c_2(Uri uri, Bitmap bitmap, int loadSampleSize, int degreesRotated, boolean flipHorizontally, boolean flipVertically, Exception error) {
        this.a = uri;
        this.b = bitmap;
        this.c = loadSampleSize;
        this.d = degreesRotated;
        this.e = flipHorizontally;
        this.f = flipVertically;
        this.g = error;
    }
}
