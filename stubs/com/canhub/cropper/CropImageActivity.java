// Stand-in for CanHub's CropImageActivity: Y is the Uri to crop, a0_3 its crop view, x is setResultCancel.
package com.canhub.cropper;

import android.app.Activity;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;

public class CropImageActivity extends AppCompatActivity {
    public Uri Y;
    public CropImageView a0_3;

    /** setResultCancel: the crop ends with RESULT_CANCELED. */
    public void x() {
        setResult(Activity.RESULT_CANCELED);
        finish();
    }
}
