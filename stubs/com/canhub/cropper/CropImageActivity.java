// Stand-in for CanHub's CropImageActivity (obfuscated members as the build calls them): x() = setResultCancel.
package com.canhub.cropper;

import android.app.Activity;
import android.net.Uri;
import androidx.appcompat.app.AppCompatActivity;

public class CropImageActivity extends Activity {
    /** setResultCancel: answers RESULT_CANCELED and closes. */
    public void x() {
        setResult(Activity.RESULT_CANCELED);
        finish();
    }
    public Uri Y;
    public CropImageView a0_3;
}
