// Stand-in for an obfuscated copy of the JSON argument helpers of the app's commands (k = string or default, a = array), handing on to app.http.call.JsonHelpers.
package bc;

import app.http.call.JsonHelpers;

import java.util.ArrayList;

import kotlinx.serialization.json.JsonElement;

public final class t {
    private t() {
    }

    /** The string field key of args, or defaultValue. */
    public static String k(wk.k_2 args, String key, String defaultValue) {
        return JsonHelpers.INSTANCE.getStringOrDefault(args, key, defaultValue);
    }

    /** The array field key of args (empty when absent), its items wrapped. */
    public static wk.e_2 a(String key, wk.k_2 args) {
        ArrayList<wk.k_2> items = new ArrayList<>();
        for (JsonElement item : JsonHelpers.INSTANCE.getArray(key, args.unwrap())) {
            items.add(wk.k_2.wrap(item));
        }
        return new wk.e_2(items);
    }
}
