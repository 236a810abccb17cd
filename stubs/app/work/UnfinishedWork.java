// Stand-in for WorkManager's UnfinishedWorkListener constants (log tag and the one-hour delay cap).
package app.work;

import androidx.work.Logger;

import java.util.concurrent.TimeUnit;

public final class UnfinishedWork {
    private UnfinishedWork() {}

    public static final String TAG = Logger.tagWithPrefix("UnfinishedWorkListener");

    public static final long MAX_DELAY_MS = TimeUnit.HOURS.toMillis(1);
}
