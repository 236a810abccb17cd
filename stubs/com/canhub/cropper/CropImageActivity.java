// Stand-in for CanHub's CropImageActivity (obfuscated members as the build calls them): x() = setResultCancel, t() = cropImage, w() = setResult, Z the options.
package com.canhub.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;

public class CropImageActivity extends Activity implements v6.t_2, v6.x_2 {
    /** CanHub's result code for a failed crop. */
    public static final int CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE = 204;

    public Uri Y;
    public CropImageView a0_3;
    public v6.CropImageOptions Z = new v6.CropImageOptions();

    /** setResultCancel: answers RESULT_CANCELED and closes. */
    public void x() {
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    /** cropImage: writes the crop window as a JPEG in the cache and answers with its Uri. */
    public void t() {
        CropImageView view = a0_3;
        Bitmap cropped = view == null ? null : view.getCroppedImage();
        if (cropped == null) {
            w(null, new IllegalStateException("No image to crop"), 1);
            return;
        }
        try {
            File out = File.createTempFile("cropped", ".jpg", getCacheDir());
            try (FileOutputStream stream = new FileOutputStream(out)) {
                cropped.compress(Bitmap.CompressFormat.JPEG, 90, stream);
            }
            w(Uri.fromFile(out), null, 1);
        } catch (Exception e) {
            w(null, e, 1);
        }
    }

    /** setResult(uri, error, sampleSize): RESULT_OK with the output Uri, or the error code with the error. */
    public void w(Uri uri, Exception error, int sampleSize) {
        Intent data = new Intent();
        data.setData(uri);
        data.putExtra("CROP_IMAGE_EXTRA_SOURCE", Y);
        data.putExtra("CROP_IMAGE_EXTRA_SAMPLE_SIZE", sampleSize);
        if (error != null) {
            data.putExtra("CROP_IMAGE_EXTRA_ERROR", error);
        }
        setResult(error == null ? Activity.RESULT_OK : CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, data);
        finish();
    }
}
