// Stand-in for Firebase measurement's central context (Google Play services host): holds its components.
package app.measurement;

public class AppMeasurementContext {
    public CacheEntry cacheEntry;
    public MeasurementLogger logger;
    public com.google.android.gms.internal.measurement.u9_2 batchService;

    public static void checkInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void requireCacheEntry(CacheEntry entry) {
        if (entry == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    /** A task posted on the measurement worker after a delay; a new schedule replaces the pending one. */
    public static class DelayedTask {
        private final android.os.Handler handler = new android.os.Handler(android.os.Looper.getMainLooper());
        private final Runnable action;
        public volatile long scheduledAt;

        public DelayedTask(Runnable action) {
            this.action = action;
        }

        public void schedule(long delayMillis) {
            handler.removeCallbacks(action);
            scheduledAt = System.currentTimeMillis() + delayMillis;
            handler.postDelayed(action, delayMillis);
        }
    }

    public android.content.Context context;
    public com.google.android.gms.internal.measurement.u9_2 measurementService;
    public EventLogger eventLogger;
    /**
     * The idle action here only logs the message; in the SDK the same timeout also disconnects the
     * service client.
     */
    private final DelayedTask delayedTask = new DelayedTask(() -> android.util.Log.v("FA", "Inactivity, disconnecting from the service"));

    public static void requireComponent(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void requireEventLogger(EventLogger logger) {
        if (logger == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public DelayedTask getDelayedTask() {
        return delayedTask;
    }
}
