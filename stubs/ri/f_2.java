// Stand-in for an obfuscated copy of expo-modules-core's log handlers: made with a category it writes to logcat, made with a files directory it appends to the persistent log that fc.i_2 reads.
package ri;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public final class f_2 {
    /** The persistent log's file name inside the files directory. */
    public static final String PERSISTENT_LOG = "dev.expo.modules.core.logging.dev.expo.updates";

    private final String category;
    private final File file;

    public f_2(String category) {
        this.category = category;
        this.file = null;
    }

    public f_2(File filesDir) {
        this.category = null;
        this.file = new File(filesDir, PERSISTENT_LOG);
    }

    public void log(sh.a_2 type, String message, Throwable cause) {
        if (file == null) {
            int priority;
            switch (type) {
                case Trace: priority = Log.VERBOSE; break;
                case Timer:
                case Debug: priority = Log.DEBUG; break;
                case Info: priority = Log.INFO; break;
                case Warn: priority = Log.WARN; break;
                default: priority = Log.ERROR; break;
            }
            Log.println(priority, category, cause == null ? message : message + "\n" + Log.getStackTraceString(cause));
            return;
        }
        synchronized (f_2.class) {
            try (FileWriter writer = new FileWriter(file, true)) {
                writer.write(message.replace('\n', ' '));
                writer.write('\n');
            } catch (IOException ignored) {
                // The persistent log is best effort; the message still went to the caller's other handlers.
            }
        }
    }
}
