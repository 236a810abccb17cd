// Stand-in for an obfuscated copy of kotlinx.serialization.json's JsonElementKt (builders and accessors of elements).
package xo;

import kotlinx.serialization.SerializationException;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.json.JsonElementKt;

public final class l {
    private l() {}

    /** the JsonUnquotedLiteral descriptor, created when the class loads */
    public static final wo.y_2 a = new wo.y_2(SerialDescriptorsKt.PrimitiveSerialDescriptor("kotlinx.serialization.json.JsonUnquotedLiteral", PrimitiveKind.STRING.INSTANCE));

    /** JsonPrimitive(Boolean) */
    public static a0_2 a(Boolean value) {
        return new a0_2(JsonElementKt.JsonPrimitive(value));
    }

    /** JsonPrimitive(Number) */
    public static a0_2 b(Number value) {
        return new a0_2(JsonElementKt.JsonPrimitive(value));
    }

    /** JsonPrimitive(String) */
    public static a0_2 c(String value) {
        return new a0_2(JsonElementKt.JsonPrimitive(value));
    }

    /** the error thrown when an element is not of the expected kind */
    public static void d(String expected, k element) {
        // kotlinx names the kotlinx element's class in this message; this stub names the wrapper's
        // Java class instead, for example class xo.e_2 for an array.
        throw new IllegalArgumentException("Element " + element.getClass() + " is not a " + expected);
    }

    /** doubleOrNull */
    public static Double e(a0_2 primitive) {
        return JsonElementKt.getDoubleOrNull(primitive.primitive);
    }

    /** int */
    public static int f(a0_2 primitive) {
        try {
            return JsonElementKt.getInt(primitive.primitive);
        } catch (NumberFormatException e) {
            // kotlinx's int throws NumberFormatException for content that is not an Int; this stub
            // rethrows it as yo.g_2, whose text is "null" when the exception had no message.
            throw new yo.g_2(String.valueOf(e.getMessage()));
        }
    }

    /** jsonObject */
    public static w_2 g(k element) {
        if (element instanceof w_2) {
            return (w_2) element;
        }
        d("JsonObject", element);
        return null;
    }

    /** jsonPrimitive */
    public static a0_2 h(k element) {
        if (element instanceof a0_2) {
            return (a0_2) element;
        }
        d("JsonPrimitive", element);
        return null;
    }

    /** long */
    public static long i(a0_2 primitive) {
        try {
            return JsonElementKt.getLong(primitive.primitive);
        } catch (NumberFormatException e) {
            // As in f, the NumberFormatException becomes yo.g_2 here rather than escaping as it
            // does from kotlinx.
            throw new yo.g_2(String.valueOf(e.getMessage()));
        } catch (SerializationException e) {
            throw new yo.g_2(String.valueOf(e.getMessage()));
        }
    }
}
