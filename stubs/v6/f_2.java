// Stand-in for an obfuscated copy of CanHub's BitmapUtils (v = writeBitmapToUri).
package v6;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

public final class f_2 {
    private f_2() {
    }

    /** Compresses the bitmap into the given Uri, or into a new cache file when none is given; returns where it went. */
    public static Uri v(Context context, Bitmap bitmap, Bitmap.CompressFormat format, int quality, Uri customOutputUri) {
        try {
            Uri target = customOutputUri;
            if (target == null) {
                String extension = format == Bitmap.CompressFormat.JPEG ? ".jpg" : format == Bitmap.CompressFormat.PNG ? ".png" : ".webp";
                target = Uri.fromFile(File.createTempFile("cropped", extension, context.getCacheDir()));
            }
            try (OutputStream out = context.getContentResolver().openOutputStream(target, "wt")) {
                bitmap.compress(format, quality, out);
            }
            return target;
        } catch (IOException e) {
            throw new RuntimeException("Failed to write bitmap to Uri", e);
        }
    }
}
