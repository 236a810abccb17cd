/*
 * Fills the manager's per-app config cache when a lookup misses. The loader checks the manager,
 * reads the stored config for the app id from the manager's database, and parses its bytes. It
 * then passes the result to storeConfig and reads the app's entry back from a copy of the cache
 * map taken under the cache lock. It yields null when the database holds no config for that app.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.n7_2;
import com.google.android.gms.internal.measurement.n9_2;

import app.callbacks.CacheLock;
import app.collection.EntryParser;
import app.common.Validation;
import app.core.StoredConfig;
import c4.w0_2;
import jl.i_2;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class AppConfigCacheLoader extends w0_2 {
    public final AppMeasurementManager owner;

    public AppConfigCacheLoader(AppMeasurementManager appMeasurementManager) {
        super(20);
        this.owner = appMeasurementManager;
    }

    // On a cache miss, loads the stored config from the database and returns its entry from a snapshot of the cache.
    @Override
    public final Object c(Object key) {
        // The key is cast to String, so a key of any other type fails here with
        // ClassCastException.
        String appId = (String) key;
        Validation.requireNonEmpty(appId);
        AppMeasurementManager appMeasurementManager = this.owner;
        appMeasurementManager.checkInitialized();
        Validation.requireNonEmpty(appId);
        n9_2 configStore = appMeasurementManager.database.db;
        ServiceComponent.checkDb(configStore);
        // A1 returns null when no config is stored for appId, which leads to the null result at
        // the end.
        StoredConfig storedConfig = configStore.A1(appId);
        if (storedConfig != null) {
            DiagnosticLogger diagnosticLogger = ((AppMeasurementContext) appMeasurementManager.context).logger;
            AppMeasurementContext.ensureLogger(diagnosticLogger);
            diagnosticLogger.info.log("Populate EES config from database on cache miss. appId", appId);
            byte[] configBytes = (byte[]) storedConfig.bytes;
            // The stored bytes are parsed and handed to storeConfig before the cache is read, so
            // the read below can see the entry storeConfig placed.
            appMeasurementManager.storeConfig(appId, appMeasurementManager.parseConfig(configBytes, appId));
            w0_2 cache = appMeasurementManager.cache;
            LinkedHashMap linkedHashMap;
            // Entries are copied under the cache's lock into a new LinkedHashMap sized to match.
            // Iteration order is kept, and the lookup afterwards runs on the copy, outside the
            // lock.
            synchronized ((CacheLock) cache.g) {
                Set entrySet = ((LinkedHashMap) ((EntryParser) cache.f).map).entrySet();
                i_2.e("<get-entries>(...)", entrySet);
                linkedHashMap = new LinkedHashMap(entrySet.size());
                Iterable entries = ((LinkedHashMap) ((EntryParser) cache.f).map).entrySet();
                i_2.e("<get-entries>(...)", entries);
                for (Map.Entry entry : (Iterable<Map.Entry>) entries) {
                    linkedHashMap.put(entry.getKey(), entry.getValue());
                }
            }
            // Returns the snapshot's value for appId cast to n7_2, or null if the snapshot has no
            // entry for that key.
            return (n7_2) linkedHashMap.get(appId);
        }
        return null;
    }
}
