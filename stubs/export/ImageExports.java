// Stand-in for expo-image-picker's exporter helpers: raw copy and quality-based re-compression of a picked image.
package export;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class ImageExports {
    private ImageExports() {
    }

    private static InputStream open(ContentResolver contentResolver, Uri source) throws IOException {
        InputStream input = contentResolver.openInputStream(source);
        if (input == null) {
            throw new FileNotFoundException("Unable to open " + source);
        }
        return input;
    }

    /** Copies the bytes as they are and reads the size from the header. */
    public static ExportedImage copyRaw(Uri source, File output, ContentResolver contentResolver) throws IOException {
        try (InputStream input = open(contentResolver, source); OutputStream out = new FileOutputStream(output)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = input.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(output.getAbsolutePath(), options);
        return new ExportedImage(output, options.outWidth, options.outHeight, null);
    }

    /** Decodes, re-compresses at quality (0..1) in the output file's format, and keeps the bytes. */
    public static ExportedImage compress(Uri source, File output, ContentResolver contentResolver, double quality) throws IOException {
        Bitmap bitmap;
        try (InputStream input = open(contentResolver, source)) {
            bitmap = BitmapFactory.decodeStream(input);
        }
        if (bitmap == null) {
            throw new IOException("Unable to decode " + source);
        }
        String name = output.getName().toLowerCase();
        Bitmap.CompressFormat format = name.endsWith(".png") ? Bitmap.CompressFormat.PNG
            : name.endsWith(".webp") ? Bitmap.CompressFormat.WEBP
            : Bitmap.CompressFormat.JPEG;
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        bitmap.compress(format, (int) (quality * 100), data);
        try (OutputStream out = new FileOutputStream(output)) {
            data.writeTo(out);
        }
        return new ExportedImage(output, bitmap.getWidth(), bitmap.getHeight(), data);
    }
}
