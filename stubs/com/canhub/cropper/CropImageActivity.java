// Stand-in for CanHub's CropImageActivity (obfuscated members as the build calls them): x() = setResultCancel.
package com.canhub.cropper;

import android.app.Activity;

public class CropImageActivity extends Activity {
    /** setResultCancel: answers RESULT_CANCELED and closes. */
    public void x() {
        setResult(Activity.RESULT_CANCELED);
        finish();
    }
}
