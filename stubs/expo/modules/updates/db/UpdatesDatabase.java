// Stand-in for expo-updates' UpdatesDatabase (the Room database of stored updates and assets); its JSON data table is kept in memory here.
package expo.modules.updates.db;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class UpdatesDatabase {
    private final Map<String, String> jsonData = new ConcurrentHashMap<>();

    /** JSONDataDao.loadJSONStringForKey: the JSON stored under key for the scope, or null. */
    public String loadJSONStringForKey(String key, String scopeKey) {
        return jsonData.get(scopeKey + "\n" + key);
    }

    /** JSONDataDao.setJSONStringForKey */
    public void setJSONStringForKey(String key, String value, String scopeKey) {
        jsonData.put(scopeKey + "\n" + key, value);
    }
}
