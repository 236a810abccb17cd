// Stand-in for Firebase measurement's config component as the upload controller reads it (Google Play services host): int flags, the manager it reports to.
package app.measurement;

public class KeyboardRunnable {
    public AppMeasurementManager measurementManager;

    /** getInt(appId, key): the flag's value as an int. */
    public int getInt(String appId, ConfigKey key) {
        return ((Number) key.get(null)).intValue();
    }
}
