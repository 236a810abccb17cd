// Stand-in for a readable-named copy of expo-modules-core's PersistentFileLog: a text file of log lines under the app's files directory.
package storage;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;

public class LineFile {
    public final String path;

    public LineFile(String path) {
        this.path = path;
    }

    /** Size of the file in bytes; 0 when it does not exist yet. */
    public long length() {
        return new File(path).length();
    }

    /** The file's lines in the platform charset, after creating the file when it is missing. */
    public ArrayList readLines() throws IOException {
        File file = new File(path);
        if (!file.exists()) {
            file.createNewFile();
        }
        return new ArrayList(kotlin.io.FilesKt.readLines(file, Charset.defaultCharset()));
    }
}
