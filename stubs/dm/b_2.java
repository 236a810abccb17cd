// Stand-in for an obfuscated copy of expo-updates' ManifestMetadata and header-dictionary helpers: u reads the JSON stored under a key for the configured scope, c turns a JSON object into a string map.
package dm;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public final class b_2 {
    private b_2() {
    }

    public static JSONObject u(cg.e_2 key, expo.modules.updates.db.UpdatesDatabase database, zf.b_2.Configuration configuration) throws JSONException {
        String json = database.loadJSONStringForKey(key.key, configuration.scopeKey);
        return json == null ? null : new JSONObject(json);
    }

    public static wg.f_2 c(JSONObject json) throws JSONException {
        wg.f_2 map = new wg.f_2();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String name = keys.next();
            map.put(name, json.get(name));
        }
        return map;
    }
}
