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
}
