// Stand-in for an obfuscated JSON builder (jsonObjectOf over kotlin Pairs): f makes a kotlinx JsonObject; null is JSON null, numbers and booleans keep their type, anything else becomes its text; R8 reused the name for kotlinx Json.Default (a, whose b is parseToJsonElement).
package mf;

import java.util.LinkedHashMap;

import kotlin.Pair;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;

public final class v_2 {
    /** kotlinx Json.Default */
    public static final v_2 a = new v_2();

    private v_2() {
    }

    /** Json.Default.parseToJsonElement */
    public JsonElement b(String text) {
        return kotlinx.serialization.json.Json.Default.parseToJsonElement(text);
    }

    public static JsonObject f(Pair[] pairs) {
        LinkedHashMap<String, JsonElement> content = new LinkedHashMap<>();
        for (Pair pair : pairs) {
            Object value = pair.getSecond();
            JsonElement element;
            if (value == null) {
                element = JsonNull.INSTANCE;
            } else if (value instanceof JsonElement) {
                element = (JsonElement) value;
            } else if (value instanceof Number) {
                element = JsonElementKt.JsonPrimitive((Number) value);
            } else if (value instanceof Boolean) {
                element = JsonElementKt.JsonPrimitive((Boolean) value);
            } else {
                element = JsonElementKt.JsonPrimitive(value.toString());
            }
            content.put((String) pair.getFirst(), element);
        }
        return new JsonObject(content);
    }
}
