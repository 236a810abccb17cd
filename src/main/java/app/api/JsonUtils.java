/*
 * Static helpers that read typed values from an xo.k element by key, build xo.w_2 objects from
 * kotlin Pair arrays, and hold one shared printer built once in the static initializer. Every
 * getter first goes through asJsonObject, so a receiver of another type is read like an object and
 * the getter ends in its fallback value instead of failing on the cast. Only getRequiredString
 * throws when a value is absent. jsonObjectOf does all conversion of raw Pair values, and
 * withJsonFields, payloadOf and jsonOf build on it. Argument order varies: most getters take the
 * key first, while getJsonLong and getJsonString take the element first.
 */
package app.api;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Pair;

public abstract class JsonUtils {
    public static final xo.p_2 prettyJson;

    static {
        // The printer copies the settings of xo.c_2.d's configuration and module, except that the
        // first two xo.i_2 constructor arguments are forced to true.
        xo.c_2 jsonDefaults = xo.c_2.d;
        jl.i_2.f("from", jsonDefaults);
        xo.i_2 jsonConfiguration = jsonDefaults.a;
        boolean inheritedFlag = jsonConfiguration.c;
        String indent = jsonConfiguration.d;
        String inheritedText = jsonConfiguration.e;
        boolean inheritedOption = jsonConfiguration.f;
        xo.a_2 discriminatorMode = jsonConfiguration.g;
        xg.c_2 module = jsonDefaults.b;
        // Building the printer fails at class load unless the inherited indent string is exactly
        // four spaces.
        if (!jl.i_2.b(indent, "    ")) {
            throw new IllegalArgumentException("Indent should not be specified when default printing mode is used");
        }
        jl.i_2.f("module", module);
        xo.p_2 json = new xo.p_2(new xo.i_2(true, true, inheritedFlag, indent, inheritedText, inheritedOption, discriminatorMode), module);
        if (!module.equals(zo.a_2.a)) {
            xo.a_2 noneMode = xo.a_2.NONE;
        }
        prettyJson = json;
    }

    /**
     * Returns the uk.k.F0 result only when the value under key is an xo.e_2; a missing key or a
     * value of another type yields uk.t_2.x.
     */
    public static final List getJsonArray(String key, xo.k jsonElement) {
        jl.i_2.f("<this>", jsonElement);
        xo.w_2 jsonObjectAsJsonObject = asJsonObject(jsonElement);
        Object value = jsonObjectAsJsonObject.get(key);
        xo.e_2 jsonArray = value instanceof xo.e_2 ? (xo.e_2) value : null;
        if (jsonArray != null) {
            return uk.k.F0(jsonArray);
        }
        return uk.t_2.x;
    }

    /**
     * Unlike the other getters this does no type check: a missing key yields xo.t_2.INSTANCE and
     * any present value is cast to xo.k as it is.
     */
    public static final xo.k getJsonObject(String key, xo.k jsonElement) {
        xo.k child;
        jl.i_2.f("<this>", jsonElement);
        jl.i_2.f("key", key);
        xo.w_2 jsonObjectAsJsonObject = asJsonObject(jsonElement);
        Object obj = jsonObjectAsJsonObject.get(key);
        if (obj == null) {
            child = xo.t_2.INSTANCE;
        } else {
            child = (xo.k) obj;
        }
        return child;
    }

    public static final double getJsonDouble(String key, xo.k jsonElement) {
        Double number;
        jl.i_2.f("<this>", jsonElement);
        xo.w_2 jsonObjectAsJsonObject = asJsonObject(jsonElement);
        Object value = jsonObjectAsJsonObject.get(key);
        xo.a0_2 primitive = value instanceof xo.a0_2 ? (xo.a0_2) value : null;
        // The fallback here is 1.0, not 0: a missing key, a value that is not an xo.a0_2, or a
        // null result from xo.l.e all return 1.0.
        if (primitive == null || (number = xo.l.e(primitive)) == null) {
            return 1.0D;
        }
        return number.doubleValue();
    }

    public static final boolean getJsonBoolean(String key, xo.k jsonElement) {
        Boolean parsed = null;
        jl.i_2.f("<this>", jsonElement);
        xo.w_2 jsonObjectAsJsonObject = asJsonObject(jsonElement);
        Object value = jsonObjectAsJsonObject.get(key);
        xo.a0_2 primitive = value instanceof xo.a0_2 ? (xo.a0_2) value : null;
        if (primitive != null) {
            String content = primitive.a();
            // Only the text true or false in any letter case counts, so "TRUE" gives true while
            // "1", "yes" or a missing key all give false.
            if (content.equalsIgnoreCase("true")) {
                parsed = Boolean.TRUE;
            } else if (content.equalsIgnoreCase("false")) {
                parsed = Boolean.FALSE;
            }
            if (parsed != null) {
                return parsed.booleanValue();
            }
        }
        return false;
    }

    public static final xo.p_2 getJsonPrinter() {
        return prettyJson;
    }

    /**
     * Entries go into a LinkedHashMap, so the object keeps argument order; a repeated key keeps
     * its first position but takes the last value. Each key is cast to String.
     */
    public static final xo.w_2 jsonObjectOf(Pair... pairs) {
        xo.k element;
        jl.i_2.f("fields", pairs);
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        for (Pair pair : pairs) {
            String key = (String) pair.getFirst();
            Object value = pair.getSecond();
            // Null becomes xo.t_2.INSTANCE, an existing xo.k is kept as it is, Boolean and Number
            // go through xo.l.a and xo.l.b, and any other value is stored by its toString()
            // through xo.l.c, so a UUID becomes its string form.
            if (value == null) {
                element = xo.t_2.INSTANCE;
            } else if (value instanceof xo.k) {
                element = (xo.k) value;
            } else if (value instanceof Boolean) {
                element = xo.l.a((Boolean) value);
            } else if (value instanceof Number) {
                element = xo.l.b((Number) value);
            } else {
                element = xo.l.c(value.toString());
            }
            jl.i_2.f("key", key);
            jl.i_2.f("element", element);
            linkedHashMap.put(key, element);
        }
        return new xo.w_2(linkedHashMap);
    }

    /**
     * Returns defaultValue when the key is missing, the value is not an xo.a0_2, or xo.l.i returns
     * null or throws yo.g_2; any other exception from xo.l.i propagates.
     */
    public static final long getJsonLong(xo.k jsonElement, String key, long defaultValue) {
        Long parsed;
        jl.i_2.f("<this>", jsonElement);
        xo.w_2 jsonObjectAsJsonObject = asJsonObject(jsonElement);
        Object value = jsonObjectAsJsonObject.get(key);
        xo.a0_2 primitive = value instanceof xo.a0_2 ? (xo.a0_2) value : null;
        if (primitive != null) {
            try {
                parsed = xo.l.i(primitive);
            } catch (yo.g_2 exception) {
                parsed = null;
            }
            if (parsed != null) {
                return parsed.longValue();
            }
        }
        return defaultValue;
    }

    public static long getJsonLongOrZero(String key, xo.k jsonElement) {
        return getJsonLong(jsonElement, key, 0L);
    }

    /**
     * Wraps uk.u_2.x in a new xo.w_2 for any element that is not already an xo.w_2, which lets
     * each getter call get(key) without a type check of its own.
     */
    public static final xo.w_2 asJsonObject(xo.k jsonElement) {
        jl.i_2.f("<this>", jsonElement);
        xo.w_2 jsonObject = jsonElement instanceof xo.w_2 ? (xo.w_2) jsonElement : null;
        return jsonObject == null ? new xo.w_2(uk.u_2.x) : jsonObject;
    }

    public static final String getRequiredString(String key, xo.k jsonElement) {
        jl.i_2.f("<this>", jsonElement);
        String jsonString = getJsonString(jsonElement, key, "");
        // Reads with an empty default and throws when go.l.i0 returns true for the result, so key
        // "id" gives the message "Missing id".
        if (go.l.i0(jsonString)) {
            throw new IllegalArgumentException("Missing ".concat(key).toString());
        }
        return jsonString;
    }

    public static final String getJsonString(xo.k jsonElement, String key, String defaultValue) {
        jl.i_2.f("<this>", jsonElement);
        xo.k jsonObject = (xo.k) asJsonObject(jsonElement).get(key);
        if (jsonObject != null) {
            xo.a0_2 primitive = jsonObject instanceof xo.a0_2 ? (xo.a0_2) jsonObject : null;
            if (primitive != null) {
                // Content is returned only for an xo.a0_2 that is not xo.t_2; an xo.t_2 value, a
                // non-primitive value or a missing key all yield defaultValue.
                String content = !(primitive instanceof xo.t_2) ? primitive.a() : null;
                if (content != null) {
                    return content;
                }
            }
        }
        return defaultValue;
    }

    public static String getJsonStringOrEmpty(String key, xo.k jsonElement) {
        return getJsonString(jsonElement, key, "");
    }

    /**
     * Combines the receiver's fields and the converted pairs through uk.x_2.Q into a new xo.w_2;
     * the pairs array is copied with Arrays.copyOf before it is converted.
     */
    public static final xo.w_2 withJsonFields(xo.k jsonElement, Pair... pairs) {
        jl.i_2.f("<this>", jsonElement);
        return new xo.w_2(uk.x_2.Q(asJsonObject(jsonElement), jsonObjectOf((Pair[]) Arrays.copyOf(pairs, pairs.length))));
    }

    /** jsonObjectOf under the name RecordingCallback calls. */
    /** The same object as kotlinx JSON, for the modules' event payloads. */
    public static final kotlinx.serialization.json.JsonElement payloadOf(Pair... pairs) {
        return jsonObjectOf(pairs).unwrap();
    }

    /**
     * Same ordering and conversion rules as jsonObjectOf, whose result it returns unchanged.
     */
    public static final xo.w_2 jsonOf(Pair... pairs) {
        return jsonObjectOf(pairs);
    }
}
