// Stand-in for WorkManager's Logger entry point; hands on to the real androidx.work.Logger.
package app.util;

import androidx.work.Logger;

public final class LogManager {
    private LogManager() {
    }

    public static Logger get() {
        return Logger.get();
    }
}
