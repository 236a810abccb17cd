// Stand-in for an obfuscated copy of WorkManager's Logger accessor; get hands on to androidx.work.Logger.
package jobs;

import androidx.work.Logger;

public final class JobLog {
    private JobLog() {}

    public static Logger get() {
        return Logger.get();
    }
}
