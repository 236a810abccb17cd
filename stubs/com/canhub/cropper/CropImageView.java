// Stand-in for CanHub's CropImageView: shows the image to crop (setImageUriAsync loads it from a Uri) and hands a finished crop to its listener; obfuscated members as the build calls them.
package com.canhub.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

public class CropImageView extends FrameLayout {
    private final ImageView imageView;
    private final ProgressBar progressBar;
    private Uri imageUri;
    private Bitmap bitmap;
    private int loadedSampleSize = 1;
    private Rect cropRect;

    /** bitmapLoadingWorkerJob / bitmapCroppingWorkerJob: the jobs still running for this view. */
    public v6.d_2 n0;
    public v6.b_2 o0;
    /** onSetImageUriCompleteListener / onCropImageCompleteListener. */
    public v6.x_2 d0;
    public v6.t_2 e0;
    /** degreesRotated, flipHorizontally, flipVertically. */
    public int J;
    public boolean L;
    public boolean M;

    public CropImageView(Context context) {
        super(context);
        imageView = new ImageView(context);
        addView(imageView);
        progressBar = new ProgressBar(context);
        progressBar.setVisibility(View.INVISIBLE);
        addView(progressBar);
    }

    public void setImageUriAsync(Uri uri) {
        this.imageUri = uri;
        imageView.setImageURI(uri);
    }

    public Uri getImageUri() {
        return imageUri;
    }

    /** setProgressBarVisibility: shown while a load or crop job is running. */
    public void h() {
        progressBar.setVisibility(n0 != null || o0 != null ? View.VISIBLE : View.INVISIBLE);
    }

    /** setBitmap(bitmap, imageResource, imageUri, loadSampleSize, degreesRotated). */
    public void f(Bitmap bitmap, int imageResource, Uri uri, int loadSampleSize, int degreesRotated) {
        if (this.bitmap != null && this.bitmap != bitmap) {
            imageView.setImageBitmap(null);
            this.bitmap.recycle();
        }
        this.bitmap = bitmap;
        this.imageUri = uri;
        this.loadedSampleSize = loadSampleSize;
        this.J = degreesRotated;
        this.cropRect = null;
        imageView.setImageBitmap(bitmap);
        imageView.setRotation(degreesRotated);
    }

    /** The whole image in original-image pixels, or null without an image. */
    public Rect getWholeImageRect() {
        if (bitmap == null) {
            return null;
        }
        return new Rect(0, 0, bitmap.getWidth() * loadedSampleSize, bitmap.getHeight() * loadedSampleSize);
    }

    /** The crop window in original-image pixels; the whole image until one is set. */
    public Rect getCropRect() {
        Rect whole = getWholeImageRect();
        if (whole == null) {
            return null;
        }
        if (cropRect == null) {
            return whole;
        }
        Rect rect = new Rect(cropRect);
        return rect.intersect(whole) ? rect : whole;
    }

    public void setCropRect(Rect rect) {
        this.cropRect = rect == null ? null : new Rect(rect);
    }

    /** The four corners of the crop window (x, y pairs, clockwise from top left). */
    public float[] getCropPoints() {
        Rect rect = getCropRect();
        if (rect == null) {
            return null;
        }
        return new float[]{rect.left, rect.top, rect.right, rect.top, rect.right, rect.bottom, rect.left, rect.bottom};
    }

    public int getRotatedDegrees() {
        return J;
    }

    public void setRotatedDegrees(int degrees) {
        J = ((degrees % 360) + 360) % 360;
        imageView.setRotation(J);
    }

    /** The crop window cut from the shown bitmap, or null without an image. */
    public Bitmap getCroppedImage() {
        Rect rect = getCropRect();
        if (bitmap == null || rect == null) {
            return null;
        }
        int sample = Math.max(1, loadedSampleSize);
        int left = rect.left / sample;
        int top = rect.top / sample;
        int width = Math.max(1, Math.min(bitmap.getWidth() - left, rect.width() / sample));
        int height = Math.max(1, Math.min(bitmap.getHeight() - top, rect.height() / sample));
        android.graphics.Matrix matrix = new android.graphics.Matrix();
        matrix.postRotate(J);
        matrix.postScale(L ? -1 : 1, M ? -1 : 1);
        return Bitmap.createBitmap(bitmap, left, top, width, height, matrix, true);
    }

    /** Receives a finished crop: the written Uri, the error, the sample size. */
    public interface OnCropImageCompleteListener {
        void onCropImageComplete(CropImageView view, Uri uri, Exception error, int sampleSize);
    }

    public OnCropImageCompleteListener cropCompleteListener;

    public void onImageCroppingAsyncComplete(Uri uri, Exception error, int sampleSize) {
        if (cropCompleteListener != null) {
            cropCompleteListener.onCropImageComplete(this, uri, error, sampleSize);
        }
    }
}
