// Stand-in for a readable-named copy of Kotlin's kotlin.io FilesKt.readBytes.
package filedata;

import java.io.File;

public final class FileData {
    private FileData() {
    }

    public static byte[] readBytes(File file) {
        return kotlin.io.FilesKt.readBytes(file);
    }
}
