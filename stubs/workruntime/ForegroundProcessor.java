// Stand-in for WorkManager's Processor as its foreground step reads it: the lock, enqueued and foreground runners, the foreground wake lock.
package workruntime;

import android.content.Context;
import android.os.PowerManager;

import androidx.work.Logger;

import java.util.HashMap;
import java.util.Map;

public class ForegroundProcessor {
    public static final String TAG = Logger.tagWithPrefix("Processor");

    public final Object lock = new Object();
    public final Context appContext;
    public final Map<String, WorkerRunner> enqueuedWorkers = new HashMap<>();
    public final Map<String, WorkerRunner> foregroundWorkers = new HashMap<>();
    public PowerManager.WakeLock foregroundLock;

    public ForegroundProcessor(Context appContext) {
        this.appContext = appContext;
    }
}
