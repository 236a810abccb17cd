// Stand-in for an obfuscated copy of expo-modules-core's LoggerHandler: by category to logcat (OSLogHandler), or by file appended line by line (PersistentFileLogHandler).
package he;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class d_2 {
    public final String category;
    public final File file;

    public d_2(String category) {
        this.category = category;
        this.file = null;
    }

    public d_2(File file) {
        this.category = null;
        this.file = file;
    }

    public void log(a type, String message, Throwable cause) {
        if (file == null) {
            int priority;
            switch (type) {
                case Debug: priority = Log.DEBUG; break;
                case Info: priority = Log.INFO; break;
                case Warn: priority = Log.WARN; break;
                case Error: case Fatal: priority = Log.ERROR; break;
                default: priority = Log.VERBOSE; break;
            }
            Log.println(priority, category, cause == null ? message : message + "\n" + Log.getStackTraceString(cause));
            return;
        }
        synchronized (this) {
            File parent = file.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            try (FileWriter writer = new FileWriter(file, true)) {
                writer.write(message);
                writer.write("\n");
            } catch (IOException e) {
                Log.e("dev.expo.updates", "Failed to write log entry", e);
            }
        }
    }
}
