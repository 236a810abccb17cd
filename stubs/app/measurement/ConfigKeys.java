// Stand-in for Firebase measurement's config flags (Google Play services host), with the SDK's defaults.
package app.measurement;

public final class ConfigKeys {
    private ConfigKeys() {
    }

    public static final ConfigKey CACHE_SIZE = new ConfigKey("measurement.upload.max_queue_time_cache_size", 0);
    public static final ConfigKey TRIGGER_URI_MAX_AGE = new ConfigKey("measurement.sgtm.upload.max_age_trigger_uris", 1209600000L);
    public static final ConfigKey SCHEDULE_DELAY = new ConfigKey("measurement.service_client.idle_disconnect_millis", 5000L);
}
