// Stand-in for expo-image-picker's RawImageExporter (copies the picked image unchanged); kind is the R8 merge tag.
package exporters;

import android.content.ContentResolver;
import android.net.Uri;

import java.io.File;
import java.io.IOException;

import export.ExportedImage;
import export.ImageExporter;
import export.ImageExports;

public class RawExporter implements ImageExporter {
    public final int kind;

    public RawExporter(int kind) {
        this.kind = kind;
    }

    @Override
    public ExportedImage exportAsync(Uri source, File output, ContentResolver contentResolver) throws IOException {
        return ImageExports.copyRaw(source, output, contentResolver);
    }
}
