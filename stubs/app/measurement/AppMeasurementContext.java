// Stand-in for Firebase measurement's central context (Google Play services host): holds its components.
package app.measurement;

public class AppMeasurementContext {
    public CacheEntry cacheEntry;

    public static void requireCacheEntry(CacheEntry entry) {
        if (entry == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
