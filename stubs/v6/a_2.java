// Stand-in for an obfuscated copy of CanHub's BitmapCroppingWorkerJob.Result: a bitmap, b uri, c error, d sample size.
package v6;

import android.graphics.Bitmap;
import android.net.Uri;

public final class a_2 {
    public final Bitmap a;
    public final Uri b;
    public final Exception c;
    public final int d;

    public a_2(Bitmap bitmap, Uri uri, Exception error, int sampleSize) {
        this.a = bitmap;
        this.b = uri;
        this.c = error;
        this.d = sampleSize;
    }
}
