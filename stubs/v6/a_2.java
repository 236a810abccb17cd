// Stand-in for an obfuscated copy of CanHub's BitmapCroppingWorkerJob.Result: a the bitmap, b the written Uri, c the error, d the sample size.
package v6;

import android.graphics.Bitmap;
import android.net.Uri;

public class a_2 {
    public final Bitmap a;
    public final Uri b;
    public final Exception c;
    public final int d;

    public a_2(Bitmap a, Uri b, Exception c, int d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
