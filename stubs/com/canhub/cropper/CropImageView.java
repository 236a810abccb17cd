// Stand-in for CanHub's CropImageView: shows the image to crop (setImageUriAsync loads it from a Uri) and hands a finished crop to its listener.
package com.canhub.cropper;

import android.content.Context;
import android.net.Uri;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class CropImageView extends FrameLayout {
    private final ImageView imageView;
    private Uri imageUri;

    public CropImageView(Context context) {
        super(context);
        imageView = new ImageView(context);
        addView(imageView);
    }

    public void setImageUriAsync(Uri uri) {
        this.imageUri = uri;
        imageView.setImageURI(uri);
    }

    public Uri getImageUri() {
        return imageUri;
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
