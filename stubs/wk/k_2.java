// Stand-in for an obfuscated copy of kotlinx.serialization.json.JsonElement (the other build's wk names); each node wraps the real element.
package wk;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

public abstract class k_2 {
    /** The real kotlinx element this node stands for. */
    public abstract JsonElement unwrap();

    public static k_2 wrap(JsonElement element) {
        if (element instanceof JsonNull) {
            return u_2.INSTANCE;
        }
        if (element instanceof JsonPrimitive) {
            return new b0_2((JsonPrimitive) element);
        }
        if (element instanceof JsonArray) {
            ArrayList<k_2> items = new ArrayList<>();
            for (JsonElement item : (JsonArray) element) {
                items.add(wrap(item));
            }
            return new e_2(items);
        }
        LinkedHashMap<String, k_2> fields = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> field : ((JsonObject) element).entrySet()) {
            fields.put(field.getKey(), wrap(field.getValue()));
        }
        return new x_2(fields);
    }

    /** A wrapped node, or a real kotlinx element. */
    static JsonElement unwrapAny(Object item) {
        return item instanceof k_2 ? ((k_2) item).unwrap() : (JsonElement) item;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof k_2 && unwrap().equals(((k_2) other).unwrap());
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
