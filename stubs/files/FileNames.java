// Stand-in for Kotlin's File.extension (kotlin.io.FilesKt.getExtension).
package files;

import java.io.File;

public final class FileNames {
    private FileNames() {}

    public static String getExtension(File file) {
        return kotlin.io.FilesKt.getExtension(file);
    }
}
