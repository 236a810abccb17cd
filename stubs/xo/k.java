// Stand-in for an obfuscated copy of kotlinx.serialization.json.JsonElement; each node wraps the real element.
package xo;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Mirrors each kotlinx JSON element as a wrapper node, rebuilt recursively by wrap, while
 * equality, hashing and text all go through the unwrapped kotlinx element.
 */
public abstract class k {
    /** The real kotlinx element this node stands for. */
    public abstract JsonElement unwrap();

    public static k wrap(JsonElement element) {
        if (element instanceof JsonNull) {
            return t_2.INSTANCE;
        }
        if (element instanceof JsonPrimitive) {
            return new a0_2((JsonPrimitive) element);
        }
        if (element instanceof JsonArray) {
            ArrayList<k> items = new ArrayList<>();
            for (JsonElement item : (JsonArray) element) {
                items.add(wrap(item));
            }
            return new e_2(items);
        }
        LinkedHashMap<String, k> fields = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> field : ((JsonObject) element).entrySet()) {
            fields.put(field.getKey(), wrap(field.getValue()));
        }
        return new w_2(fields);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof k && unwrap().equals(((k) other).unwrap());
    }

    @Override
    public int hashCode() {
        return unwrap().hashCode();
    }

    @Override
    public String toString() {
        return unwrap().toString();
    }
}
