// Stand-in for the image cropper's BitmapCroppingWorkerJob as its crop step reads it: the source (Uri or bitmap), the crop, the output size and save settings, and where the result goes.
package cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;
import java.io.OutputStream;
import java.util.function.Consumer;

public final class LoadRequest {
    public final Context context;
    public final Uri uri;
    public final Bitmap bitmap;
    public final float[] cropPoints;
    public final int degreesRotated;
    public final int orgWidth;
    public final int orgHeight;
    public final boolean fixAspectRatio;
    public final int aspectRatioX;
    public final int aspectRatioY;
    public final int reqWidth;
    public final int reqHeight;
    public final boolean flipHorizontally;
    public final boolean flipVertically;
    public final RequestSizeOptions options;
    public final Bitmap.CompressFormat saveCompressFormat;
    public final int saveCompressQuality;
    public final Uri customOutputUri;
    private final Consumer<LoadResult> onResult;

    public LoadRequest(Context context, Uri uri, Bitmap bitmap, float[] cropPoints, int degreesRotated,
            int orgWidth, int orgHeight, boolean fixAspectRatio, int aspectRatioX, int aspectRatioY,
            int reqWidth, int reqHeight, boolean flipHorizontally, boolean flipVertically,
            RequestSizeOptions options, Bitmap.CompressFormat saveCompressFormat, int saveCompressQuality,
            Uri customOutputUri, Consumer<LoadResult> onResult) {
        this.context = context;
        this.uri = uri;
        this.bitmap = bitmap;
        this.cropPoints = cropPoints;
        this.degreesRotated = degreesRotated;
        this.orgWidth = orgWidth;
        this.orgHeight = orgHeight;
        this.fixAspectRatio = fixAspectRatio;
        this.aspectRatioX = aspectRatioX;
        this.aspectRatioY = aspectRatioY;
        this.reqWidth = reqWidth;
        this.reqHeight = reqHeight;
        this.flipHorizontally = flipHorizontally;
        this.flipVertically = flipVertically;
        this.options = options;
        this.saveCompressFormat = saveCompressFormat;
        this.saveCompressQuality = saveCompressQuality;
        this.customOutputUri = customOutputUri;
        this.onResult = onResult;
    }

    /** Saves the cropped bitmap (to the custom Uri, or a cache file) and delivers it with that Uri. */
    public void onLoaded(Bitmap cropped, BitmapSampled sampled) {
        try {
            Uri output = customOutputUri;
            if (output == null) {
                String extension = saveCompressFormat == Bitmap.CompressFormat.PNG ? ".png"
                        : saveCompressFormat == Bitmap.CompressFormat.JPEG ? ".jpg" : ".webp";
                output = Uri.fromFile(File.createTempFile("cropped", extension, context.getCacheDir()));
            }
            OutputStream stream = context.getContentResolver().openOutputStream(output);
            if (stream == null) {
                throw new IllegalStateException("Cannot open " + output);
            }
            try {
                cropped.compress(saveCompressFormat, saveCompressQuality, stream);
            } finally {
                stream.close();
            }
            deliver(new LoadResult(cropped, output, null, sampled.y));
        } catch (Exception e) {
            deliver(new LoadResult(null, null, e, 1));
        }
    }

    /**
     * Calls the consumer at once, on the calling thread, whereas the cropper's crop job hands its
     * result over on the main thread.
     */
    public void deliver(LoadResult result) {
        onResult.accept(result);
    }
}
