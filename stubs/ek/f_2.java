// Stand-in for an obfuscated copy of expo-updates' ResponseHeaderData: a() = the manifest filters parsed from the expo-manifest-filters header.
package ek;

import org.json.JSONObject;

public class f_2 {
    public final JSONObject manifestFilters;

    public f_2(JSONObject manifestFilters) {
        this.manifestFilters = manifestFilters;
    }

    public JSONObject a() {
        return manifestFilters;
    }
}
