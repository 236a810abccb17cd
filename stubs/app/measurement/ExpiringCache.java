// Stand-in for an obfuscated expiring cache (entries live for a number of minutes on the given clock).
package app.measurement;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import clocks.ClockSource;

public class ExpiringCache {
    private final ClockSource clock;
    private final Map<Object, Object[]> entries = new HashMap<>();

    public ExpiringCache(ClockSource clock) {
        this.clock = clock;
    }

    public synchronized void put(Object key, Object value, long minutes) {
        entries.put(key, new Object[] {value, clock.now() + TimeUnit.MINUTES.toMillis(minutes)});
    }

    /** The value, or null when absent or expired (an expired entry is dropped). */
    public synchronized Object get(Object key) {
        Object[] entry = entries.get(key);
        if (entry == null) {
            return null;
        }
        if ((Long) entry[1] <= clock.now()) {
            entries.remove(key);
            return null;
        }
        return entry[0];
    }
}
