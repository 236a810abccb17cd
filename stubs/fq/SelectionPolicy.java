// Stand-in for an obfuscated copy of expo-updates' SelectionPolicies helper (manifest filters against an update's metadata).
package fq;

import java.util.Iterator;

import org.json.JSONObject;

import xj.UpdateEntity;

public final class SelectionPolicy {
    private SelectionPolicy() {
    }

    /** An update passes when every filter key its manifest metadata also has holds the same value there. */
    public static boolean matchesFilters(UpdateEntity update, JSONObject filters) {
        if (filters == null || update.manifest == null) {
            return true;
        }
        JSONObject metadata = update.manifest.optJSONObject("metadata");
        if (metadata == null) {
            return true;
        }
        Iterator<String> keys = filters.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            if (metadata.has(key) && !metadata.opt(key).equals(filters.opt(key))) {
                return false;
            }
        }
        return true;
    }
}
