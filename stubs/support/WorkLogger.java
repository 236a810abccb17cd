// Stand-in for an obfuscated copy of WorkManager's Logger (hands on to the real one).
package support;

import androidx.work.Logger;

public final class WorkLogger {
    private static final WorkLogger INSTANCE = new WorkLogger();

    public static WorkLogger get() {
        return INSTANCE;
    }

    public void info(String tag, String message) {
        Logger.get().info(tag, message);
    }
}
