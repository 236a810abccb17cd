// Stand-in for expo-image-picker's ImageExporter (writes a picked image to the output file).
package export;

import android.content.ContentResolver;
import android.net.Uri;

import java.io.File;
import java.io.IOException;

public interface ImageExporter {
    ExportedImage exportAsync(Uri source, File output, ContentResolver contentResolver) throws IOException;
}
