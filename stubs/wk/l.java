// Stand-in for an obfuscated copy of kotlinx.serialization.json's JsonElementKt (the other build's wk names): a/b/c make primitives, e and f cast, g reads a long.
package wk;

import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonPrimitive;

public final class l {
    private l() {}

    public static b0_2 a(Boolean value) {
        return (b0_2) k_2.wrap(JsonElementKt.JsonPrimitive(value));
    }

    public static b0_2 b(Number value) {
        return (b0_2) k_2.wrap(JsonElementKt.JsonPrimitive(value));
    }

    public static b0_2 c(String value) {
        return (b0_2) k_2.wrap(JsonElementKt.JsonPrimitive(value));
    }

    /** jsonObject: throws for any other element */
    public static x_2 e(k_2 element) {
        if (element instanceof x_2) {
            return (x_2) element;
        }
        throw new IllegalArgumentException("Element " + element.getClass() + " is not a JsonObject");
    }

    /** jsonPrimitive: throws for any other element */
    public static b0_2 f(k_2 element) {
        if (element instanceof b0_2) {
            return (b0_2) element;
        }
        throw new IllegalArgumentException("Element " + element.getClass() + " is not a JsonPrimitive");
    }

    /** long: throws when the content is not a whole number */
    public static long g(b0_2 primitive) {
        return JsonElementKt.getLong((JsonPrimitive) primitive.unwrap());
    }
}
