// Stand-in for AndroidX Activity's PickVisualMedia intent building: the system photo picker when present, else the document picker.
package visualmedia;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.ext.SdkExtensions;
import android.provider.MediaStore;

import activityresult.PickVisualMediaRequest;

public final class VisualMediaIntents {
    private VisualMediaIntents() {
    }

    public static boolean isSystemPickerAvailable() {
        return Build.VERSION.SDK_INT >= 33 || (Build.VERSION.SDK_INT >= 30 && SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R) >= 2);
    }

    /** maxItems 0 asks for one item; above 1 allows that many. */
    public static Intent create(Context context, PickVisualMediaRequest request, int maxItems) {
        String mimeType = request.mediaType.mimeType();
        Intent intent;
        if (isSystemPickerAvailable()) {
            intent = new Intent(MediaStore.ACTION_PICK_IMAGES);
            intent.setType(mimeType);
            if (maxItems > 1) {
                intent.putExtra(MediaStore.EXTRA_PICK_IMAGES_MAX, Math.min(maxItems, MediaStore.getPickImagesMaxLimit()));
            }
            if (Build.VERSION.SDK_INT >= 35) {
                intent.putExtra(MediaStore.EXTRA_PICK_IMAGES_IN_ORDER, request.isOrderedSelection);
                intent.putExtra(MediaStore.EXTRA_PICK_IMAGES_LAUNCH_TAB, request.defaultTab);
            }
        } else {
            // Below the system picker this stub goes straight to the document picker, and context
            // goes unused. AndroidX first tries the system fallback and Google Play services
            // pickers, and uses context for that.
            intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            if (mimeType != null) {
                intent.setType(mimeType);
            } else {
                intent.setType("*/*");
                intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[] {"image/*", "video/*"});
            }
            if (maxItems > 1) {
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            }
        }
        return intent;
    }
}
