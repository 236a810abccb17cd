// Stand-in for Expo's image-file access error: a file that could not be opened, named in the message.
package imagefiles;

import java.io.File;

public class FileAccessException extends RuntimeException {
    public final File file;

    public FileAccessException(File file, Throwable cause) {
        super("Could not open file '" + file.getPath() + "'", cause);
        this.file = file;
    }
}
