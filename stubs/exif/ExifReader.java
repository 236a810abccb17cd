// Stand-in for an obfuscated copy of AndroidX's ExifInterface read from a stream: wraps the real one (getInt = getAttributeInt).
package exif;

import java.io.IOException;
import java.io.InputStream;

import androidx.exifinterface.media.ExifInterface;

public final class ExifReader {
    private final ExifInterface real;

    public ExifReader(InputStream input) throws IOException {
        this.real = new ExifInterface(input);
    }

    public int getInt(int defaultValue, String tag) {
        return real.getAttributeInt(tag, defaultValue);
    }
}
