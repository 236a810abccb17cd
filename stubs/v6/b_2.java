// Stand-in for an obfuscated copy of CanHub's BitmapCroppingWorkerJob: x the context, y the view it reports to, Q/R/S the save format, quality and output Uri; a = onPostExecute.
package v6;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.canhub.cropper.CropImageView;

import java.lang.ref.WeakReference;

public class b_2 {
    public final Context x;
    public final WeakReference<CropImageView> y;
    public final Bitmap.CompressFormat Q;
    public final int R;
    public final Uri S;

    public b_2(Context x, CropImageView view, Bitmap.CompressFormat Q, int R, Uri S) {
        this.x = x;
        this.y = new WeakReference<>(view);
        this.Q = Q;
        this.R = R;
        this.S = S;
    }

    /** A job known only by the view it reports to. */
    public b_2(CropImageView view) {
        this(view.getContext(), view, null, 0, null);
    }

    /** onPostExecute: on the main thread the view gets the result; without a view the bitmap is recycled. */
    public static void a(b_2 job, a_2 result) {
        new Handler(Looper.getMainLooper()).post(() -> {
            CropImageView view = job.y.get();
            if (view != null) {
                view.onImageCroppingAsyncComplete(result.b, result.c, result.d);
            } else if (result.a != null) {
                result.a.recycle();
            }
        });
    }
}
