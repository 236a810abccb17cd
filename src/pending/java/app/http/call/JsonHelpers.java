/*
 * Reads and builds JSON values through the wk types, using fallbacks instead of exceptions for
 * missing or mistyped fields. asJsonObject is the common entry: anything that is not a wk.x_2
 * becomes an empty one, so every getter accepts any element. The getters return a default for
 * absent, non-primitive or unparsable values, while requireString throws. jsonObjectOf and
 * withFields build objects from key-value pairs, and the static block builds defaultJson once from
 * the configuration of wk.c_2.d.
 */
package app.http.call;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Pair;

import vk.z_2;

import wk.b0_2;

public abstract class JsonHelpers {

    public static final wk.q_2 defaultJson;

    static {
        wk.c_2 defaults = wk.c_2.d;
        jh.i_2.f("from", defaults);
        wk.i_2 configuration = defaults.a_2;
        boolean flag = configuration.c;
        String indent = configuration.d;
        String text = configuration.e;
        wk.a mode = configuration.g;
        boolean option = configuration.f;
        r5.a module = defaults.b;
        // The default indent must be four spaces, or the class initializer throws
        // IllegalArgumentException.
        if (!jh.i_2.b(indent, "    ")) {
            throw new IllegalArgumentException("Indent should not be specified when default printing mode is used");
        }
        // Copies the default configuration but sets its first two flags to true.
        wk.i_2 lenientConfiguration = new wk.i_2(true, true, flag, indent, text, option, mode);
        jh.i_2.f("module", module);
        wk.q_2 json = new wk.q_2(lenientConfiguration, module);
        if (!module.equals(yk.a.a)) {
            wk.a fallbackMode = wk.a.NONE;
        }
        defaultJson = json;
    }

    public static final List getArray(String str, wk.k_2 jsonObject) {
        jh.i_2.f("<this>", jsonObject);
        Object obj = asJsonObject(jsonObject).get(str);
        wk.e_2 jsonArray = obj instanceof wk.e_2 ? (wk.e_2) obj : null;
        // A missing key or a non-array value gives vg.t.k instead of null.
        return jsonArray != null ? vg.k_2.C1(jsonArray) : vg.t.k;
    }

    public static final wk.k_2 getObject(String str, wk.k_2 jsonObject) {
        jh.i_2.f("<this>", jsonObject);
        jh.i_2.f("key", str);
        wk.k_2 jsonObject2 = (wk.k_2) asJsonObject(jsonObject).get(str);
        // A missing key gives wk.u_2.INSTANCE, the same value jsonObjectOf stores for a null
        // field, rather than Java null.
        return jsonObject2 == null ? wk.u_2.INSTANCE : jsonObject2;
    }

    public static final double getDouble(String str, wk.k_2 jsonObject) {
        Double dValueOf;
        jh.i_2.f("<this>", jsonObject);
        Object obj = asJsonObject(jsonObject).get(str);
        b0_2 jsonPrimitive = obj instanceof b0_2 ? (b0_2) obj : null;
        if (jsonPrimitive != null) {
            z_2 animationTarget = wk.l.a;
            String strA = jsonPrimitive.a();
            jh.i_2.f("<this>", strA);
            try {
                // Text is parsed only when fk.t.W accepts it. Rejected or unparsable text, like a
                // missing or non-primitive field, returns 1.0.
                if (!fk.t.W(strA)) {
                    dValueOf = null;
                } else {
                    dValueOf = Double.valueOf(Double.parseDouble(strA));
                }
            } catch (NumberFormatException unused) {
                dValueOf = null;
            }
            if (dValueOf != null) {
                return dValueOf.doubleValue();
            }
        }
        return 1.0d;
    }

    public static final boolean getBoolean(String str, wk.k_2 jsonObject) {
        Boolean boolValueOf;
        jh.i_2.f("<this>", jsonObject);
        Object obj = asJsonObject(jsonObject).get(str);
        b0_2 jsonPrimitive = obj instanceof b0_2 ? (b0_2) obj : null;
        if (jsonPrimitive != null) {
            z_2 animationTarget = wk.l.a;
            String strA = jsonPrimitive.a();
            String[] strArr = xk.r_2.a;
            jh.i_2.f("<this>", strA);
            // The match ignores case: "TRUE" gives true, "false" gives false, and anything else,
            // such as "yes" or "1", ends in false.
            if (strA.equalsIgnoreCase("true")) {
                boolValueOf = Boolean.TRUE;
            } else {
                if (!strA.equalsIgnoreCase("false")) {
                    boolValueOf = null;
                } else {
                    boolValueOf = Boolean.FALSE;
                }
            }
            if (boolValueOf != null) {
                return boolValueOf;
            }
        }
        return false;
    }

    public static final wk.q_2 getDefaultJson() {
        return defaultJson;
    }

    public static final wk.x_2 jsonObjectOf(Pair... pairArr) {
        jh.i_2.f("fields", pairArr);
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        for (Pair pair : pairArr) {
            String str = (String) pair.k;
            Object obj = pair.l;
            // null becomes wk.u_2.INSTANCE and JSON elements are kept as they are. Boolean and
            // Number go through wk.l.a and wk.l.b, and anything else is stored as its toString()
            // text.
            wk.k_2 jsonObject = obj == null ? wk.u_2.INSTANCE : obj instanceof wk.k_2 ? (wk.k_2) obj : obj instanceof Boolean ? wk.l.a((Boolean) obj) : obj instanceof Number ? wk.l.b((Number) obj) : wk.l.c(obj.toString());
            jh.i_2.f("key", str);
            jh.i_2.f("element", jsonObject);
            // The LinkedHashMap keeps argument order; a repeated key keeps its first position but
            // takes the last value.
            linkedHashMap.put(str, jsonObject);
        }
        return new wk.x_2(linkedHashMap);
    }

    public static final long getLong(wk.k_2 jsonObject, String str, long j) {
        Long lG;
        jh.i_2.f("<this>", jsonObject);
        Object obj = asJsonObject(jsonObject).get(str);
        b0_2 jsonPrimitive = obj instanceof b0_2 ? (b0_2) obj : null;
        if (jsonPrimitive != null) {
            long jLongValue = j;
            // An xk.g_2 from the conversion and a null result both return the default j, as a
            // missing or non-primitive field does; getLongOrZero passes 0.
            try {
                lG = wk.l.g(jsonPrimitive);
            } catch (xk.g_2 unused) {
                lG = j;
            }
            if (lG != null) {
                jLongValue = lG.longValue();
                return jLongValue;
            }
            return jLongValue;
        }
        return j;
    }

    public static long getLongOrZero(String str, wk.k_2 jsonObject) {
        return getLong(jsonObject, str, 0L);
    }

    public static final wk.x_2 asJsonObject(wk.k_2 jsonObject) {
        wk.x_2 jsonMap;
        jh.i_2.f("<this>", jsonObject);
        if (jsonObject instanceof wk.x_2) {
            jsonMap = (wk.x_2) jsonObject;
        } else {
            jsonMap = null;
        }
        // Non-objects, including arrays and primitives, are read as an empty object backed by
        // vg.u_2.k.
        return jsonMap == null ? new wk.x_2(vg.u_2.k) : jsonMap;
    }

    public static final String requireString(String str, wk.k_2 jsonObject) {
        jh.i_2.f("<this>", jsonObject);
        String stringOrDefault = getStringOrDefault(jsonObject, str, "");
        // The value, with "" as the fallback, is checked with fk.n_2.s0; when that holds, an
        // IllegalArgumentException names the key, e.g. "Missing id".
        if (!fk.n_2.s0(stringOrDefault)) {
            return stringOrDefault;
        }
        throw new IllegalArgumentException("Missing ".concat(str));
    }

    public static final String getStringOrDefault(wk.k_2 jsonObject, String str, String str2) {
        jh.i_2.f("<this>", jsonObject);
        wk.k_2 jsonElement = (wk.k_2) asJsonObject(jsonObject).get(str);
        if (jsonElement == null) {
            return str2;
        }
        // Objects and arrays are not primitives, so they also return the default.
        b0_2 jsonPrimitive = jsonElement instanceof b0_2 ? (b0_2) jsonElement : null;
        String strA = null;
        if (jsonPrimitive != null) {
            z_2 animationTarget = wk.l.a;
            // a JSON null has no string content
            if (!(jsonPrimitive instanceof wk.u_2)) {
                strA = jsonPrimitive.a();
            }
        }
        return strA == null ? str2 : strA;
    }

    public static String getString(String str, wk.k_2 jsonObject) {
        return getStringOrDefault(jsonObject, str, "");
    }

    public static final wk.x_2 withFields(wk.k_2 jsonObject, Pair... pairArr) {
        jh.i_2.f("<this>", jsonObject);
        // The source is read through asJsonObject, so merging onto a non-object starts from an
        // empty map; Arrays.copyOf passes a copy of the pairs.
        return new wk.x_2(vg.x_2.S(asJsonObject(jsonObject), jsonObjectOf((Pair[]) Arrays.copyOf(pairArr, pairArr.length))));
    }
}
