// Stand-in for an obfuscated copy of expo-updates' ManifestMetadata: A is setExtraParam (a null value removes the key).
package s7;

import expo.modules.updates.db.UpdatesDatabase;

import org.json.JSONException;
import org.json.JSONObject;

public final class a_2 {
    private a_2() {
    }

    public static void A(UpdatesDatabase database, zf.b_2.Configuration configuration, String key, String value) throws JSONException {
        JSONObject extraParams = dm.b_2.u(cg.e_2.EXTRA_PARAMS, database, configuration);
        if (extraParams == null) {
            extraParams = new JSONObject();
        }
        if (value == null) {
            extraParams.remove(key);
        } else {
            extraParams.put(key, value);
        }
        database.setJSONStringForKey(cg.e_2.EXTRA_PARAMS.key, extraParams.toString(), configuration.scopeKey);
    }
}
