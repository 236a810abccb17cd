// Stand-in for the image cropper's BitmapUtils: decode = crop from a Uri, scale = crop a bitmap, rotate = fit to the requested size, load = sampled decode.
package cropper;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public final class BitmapUtils {
    private BitmapUtils() {
    }

    /** Crops the points' region out of the image at uri, decoded no larger than needed for the requested size. */
    public static BitmapSampled decode(Context context, Uri uri, float[] cropPoints, int degreesRotated,
            int orgWidth, int orgHeight, boolean fixAspectRatio, int aspectRatioX, int aspectRatioY,
            int reqWidth, int reqHeight, boolean flipHorizontally, boolean flipVertically) {
        Rect rect = getRectFromPoints(cropPoints, orgWidth, orgHeight, fixAspectRatio, aspectRatioX, aspectRatioY);
        int width = reqWidth > 0 ? reqWidth : rect.width();
        int height = reqHeight > 0 ? reqHeight : rect.height();
        int sampleSize = sampleSize(rect.width(), rect.height(), width, height);
        // Decodes once at this sample size, whereas the cropper library retries a crop that runs
        // out of memory with a doubled sample size.
        Bitmap full = decodeStream(context.getContentResolver(), uri, sampleSize);
        if (full == null) {
            throw new RuntimeException("Failed to load sampled bitmap: " + uri);
        }
        float[] scaled = new float[cropPoints.length];
        for (int i = 0; i < cropPoints.length; i++) {
            scaled[i] = cropPoints[i] / sampleSize;
        }
        BitmapSampled cropped = scale(full, scaled, degreesRotated, fixAspectRatio, aspectRatioX, aspectRatioY,
                flipHorizontally, flipVertically);
        if (cropped.C != full) {
            full.recycle();
        }
        return new BitmapSampled(cropped.C, sampleSize);
    }

    /** Crops the points' region out of bitmap, rotated and flipped as asked. */
    public static BitmapSampled scale(Bitmap bitmap, float[] cropPoints, int degreesRotated, boolean fixAspectRatio,
            int aspectRatioX, int aspectRatioY, boolean flipHorizontally, boolean flipVertically) {
        Rect rect = getRectFromPoints(cropPoints, bitmap.getWidth(), bitmap.getHeight(), fixAspectRatio,
                aspectRatioX, aspectRatioY);
        Matrix matrix = new Matrix();
        matrix.setRotate(degreesRotated, bitmap.getWidth() / 2.0f, bitmap.getHeight() / 2.0f);
        matrix.postScale(flipHorizontally ? -1 : 1, flipVertically ? -1 : 1);
        Bitmap result = Bitmap.createBitmap(bitmap, rect.left, rect.top, rect.width(), rect.height(), matrix, true);
        if (result == bitmap) {
            result = bitmap.copy(bitmap.getConfig(), false);
        }
        if (degreesRotated % 90 != 0) {
            // A rotation off the right angles gives the rotated rectangle's bounding box: keep its
            // centre, sized as the crop's own sides.
            int w = (int) Math.round(Math.hypot(cropPoints[2] - cropPoints[0], cropPoints[3] - cropPoints[1]));
            int h = (int) Math.round(Math.hypot(cropPoints[4] - cropPoints[2], cropPoints[5] - cropPoints[3]));
            w = Math.max(1, Math.min(w, result.getWidth()));
            h = Math.max(1, Math.min(h, result.getHeight()));
            Bitmap centred = Bitmap.createBitmap(result, (result.getWidth() - w) / 2, (result.getHeight() - h) / 2, w, h);
            if (centred != result) {
                result.recycle();
            }
            result = centred;
        }
        return new BitmapSampled(result, 1);
    }

    /** Fits bitmap to the requested size as options say; the input is recycled when a new bitmap replaces it. */
    public static Bitmap rotate(Bitmap bitmap, int reqWidth, int reqHeight, RequestSizeOptions options) {
        if (bitmap == null || reqWidth <= 0 || reqHeight <= 0) {
            return bitmap;
        }
        Bitmap resized = null;
        if (options == RequestSizeOptions.RESIZE_EXACT) {
            resized = Bitmap.createScaledBitmap(bitmap, reqWidth, reqHeight, false);
        } else if (options == RequestSizeOptions.RESIZE_FIT || options == RequestSizeOptions.RESIZE_INSIDE) {
            float scale = Math.max(bitmap.getWidth() / (float) reqWidth, bitmap.getHeight() / (float) reqHeight);
            if (scale > 1 || options == RequestSizeOptions.RESIZE_FIT) {
                resized = Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() / scale),
                        (int) (bitmap.getHeight() / scale), false);
            }
        }
        if (resized != null && resized != bitmap) {
            bitmap.recycle();
            return resized;
        }
        return bitmap;
    }

    /** Decodes the image at uri, sampled down to about the requested size. */
    public static BitmapSampled load(Context context, Uri uri, int reqWidth, int reqHeight) {
        ContentResolver resolver = context.getContentResolver();
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream input = resolver.openInputStream(uri)) {
            BitmapFactory.decodeStream(input, null, bounds);
        } catch (IOException e) {
            throw new RuntimeException("Failed to load sampled bitmap: " + uri + "\r\n" + e.getMessage(), e);
        }
        if (bounds.outWidth == -1 && bounds.outHeight == -1) {
            throw new RuntimeException("File is not a picture");
        }
        // Only the requested size sets the sample here, whereas the cropper library also raises it
        // so the decoded image stays within the maximum texture size.
        int sampleSize = sampleSize(bounds.outWidth, bounds.outHeight, reqWidth, reqHeight);
        Bitmap bitmap = decodeStream(resolver, uri, sampleSize);
        return new BitmapSampled(bitmap, sampleSize);
    }

    private static Bitmap decodeStream(ContentResolver resolver, Uri uri, int sampleSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        try (InputStream input = resolver.openInputStream(uri)) {
            return BitmapFactory.decodeStream(input, null, options);
        } catch (FileNotFoundException e) {
            throw new RuntimeException("Failed to load sampled bitmap: " + uri, e);
        } catch (IOException e) {
            throw new RuntimeException("Failed to load sampled bitmap: " + uri + "\r\n" + e.getMessage(), e);
        }
    }

    private static int sampleSize(int width, int height, int reqWidth, int reqHeight) {
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            while (height / 2 / inSampleSize > reqHeight && width / 2 / inSampleSize > reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    private static Rect getRectFromPoints(float[] points, int imageWidth, int imageHeight, boolean fixAspectRatio,
            int aspectRatioX, int aspectRatioY) {
        float minX = Float.MAX_VALUE, minY = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        for (int i = 0; i + 1 < points.length; i += 2) {
            minX = Math.min(minX, points[i]);
            maxX = Math.max(maxX, points[i]);
            minY = Math.min(minY, points[i + 1]);
            maxY = Math.max(maxY, points[i + 1]);
        }
        Rect rect = new Rect(Math.round(Math.max(0f, minX)), Math.round(Math.max(0f, minY)),
                Math.round(Math.min(imageWidth, maxX)), Math.round(Math.min(imageHeight, maxY)));
        if (fixAspectRatio && aspectRatioX == aspectRatioY && rect.width() != rect.height()) {
            if (rect.height() > rect.width()) {
                rect.bottom -= rect.height() - rect.width();
            } else {
                rect.right -= rect.width() - rect.height();
            }
        }
        return rect;
    }
}
