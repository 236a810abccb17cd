// Stand-in for AndroidX Activity's PickVisualMedia limit helper (the system photo picker's maximum item count).
package mediapicker;

import android.os.Build;
import android.os.ext.SdkExtensions;
import android.provider.MediaStore;

public final class PickerLimits {
    private PickerLimits() {
    }

    public static int maxItems() {
        if (Build.VERSION.SDK_INT >= 33 || (Build.VERSION.SDK_INT >= 30 && SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R) >= 2)) {
            return MediaStore.getPickImagesMaxLimit();
        }
        return Integer.MAX_VALUE;
    }
}
