// Stand-in for an obfuscated copy of kotlinx.serialization.json.JsonElementKt (primitive builders and readers), converting to and from kotlinx's own tree.
package xo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlinx.serialization.SerializationException;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

public final class l {
    private l() {}

    /** JsonPrimitive(Boolean) */
    public static a0_2 a(Boolean value) {
        return value == null ? t_2.INSTANCE : new a0_2.Literal(value, false);
    }

    /** JsonPrimitive(Number) */
    public static a0_2 b(Number value) {
        return value == null ? t_2.INSTANCE : fromKotlinxPrimitive(JsonElementKt.JsonPrimitive(value));
    }

    /** JsonPrimitive(String) */
    public static a0_2 c(String value) {
        return value == null ? t_2.INSTANCE : new a0_2.Literal(value, true);
    }

    /** doubleOrNull */
    public static Double e(a0_2 primitive) {
        return JsonElementKt.getDoubleOrNull(toKotlinxPrimitive(primitive));
    }

    /** long; a content that is no whole number fails as kotlinx's decoder does */
    public static long i(a0_2 primitive) {
        try {
            return JsonElementKt.getLong(toKotlinxPrimitive(primitive));
        } catch (SerializationException | NumberFormatException e) {
            throw new yo.g_2(e.getMessage());
        }
    }

    /** jsonObject: the element as an object, failing for any other kind */
    public static w_2 g(k element) {
        if (element instanceof w_2) {
            return (w_2) element;
        }
        throw new IllegalArgumentException("Element " + element.getClass() + " is not a JsonObject");
    }

    static JsonPrimitive toKotlinxPrimitive(a0_2 primitive) {
        if (primitive instanceof t_2) {
            return JsonNull.INSTANCE;
        }
        return primitive.b() ? JsonElementKt.JsonPrimitive(primitive.a()) : JsonElementKt.JsonUnquotedLiteral(primitive.a());
    }

    static a0_2 fromKotlinxPrimitive(JsonPrimitive primitive) {
        if (primitive instanceof JsonNull) {
            return t_2.INSTANCE;
        }
        return new a0_2.Literal(primitive.getContent(), primitive.isString());
    }

    /** This tree as kotlinx's own JsonElement. */
    public static kotlinx.serialization.json.JsonElement toKotlinx(k element) {
        if (element instanceof w_2) {
            Map<String, kotlinx.serialization.json.JsonElement> content = new LinkedHashMap<>();
            for (Map.Entry<String, k> entry : ((w_2) element).entrySet()) {
                content.put(entry.getKey(), toKotlinx(entry.getValue()));
            }
            return new JsonObject(content);
        }
        if (element instanceof e_2) {
            List<kotlinx.serialization.json.JsonElement> content = new ArrayList<>();
            for (k item : ((e_2) element).x) {
                content.add(toKotlinx(item));
            }
            return new JsonArray(content);
        }
        return toKotlinxPrimitive((a0_2) element);
    }

    /** kotlinx's JsonElement as this tree. */
    public static k fromKotlinx(kotlinx.serialization.json.JsonElement element) {
        if (element instanceof JsonObject) {
            Map<String, k> content = new LinkedHashMap<>();
            for (Map.Entry<String, kotlinx.serialization.json.JsonElement> entry : ((JsonObject) element).entrySet()) {
                content.put(entry.getKey(), fromKotlinx(entry.getValue()));
            }
            return new w_2(content);
        }
        if (element instanceof JsonArray) {
            List<k> content = new ArrayList<>();
            for (kotlinx.serialization.json.JsonElement item : (JsonArray) element) {
                content.add(fromKotlinx(item));
            }
            return new e_2(content);
        }
        return fromKotlinxPrimitive((JsonPrimitive) element);
    }
}
