package app.diagnostics;

import android.content.Context;
import android.content.SharedPreferences;

import app.api.JsonUtils;

import jl.Intrinsics;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;


/**
 * The policy is built from the bundled asset, optionally replaced by a validated copy stored in
 * preferences.
 */
public final class RuntimePolicyLoader {
    public static volatile RuntimePolicyLoader instance;
    public static final h8.n_2 cache = new h8.n_2(24);
    public final xo.w_2 defaultPolicy;
    public volatile xo.w_2 policy;
    public final SharedPreferences prefs;

    public RuntimePolicyLoader(Context context) {
        try {
            xo.w_2 jsonObject;
            // Mode 0 is Context.MODE_PRIVATE.
            SharedPreferences sharedPreferences = context.getSharedPreferences("runtime-policy", 0);
            this.prefs = sharedPreferences;
            InputStream stream = context.getAssets().open("runtime-policy.json");
            Intrinsics.e("open(...)", stream);
            Charset charset = go.a_2.a;
            BufferedReader reader = new BufferedReader(new InputStreamReader(stream, charset), 8192);
            String policyText;
            try {
                policyText = a.a_2.M(reader);
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    w4.a_2.k(reader, th);
                }
            }
            reader.close();
            xo.k root = JsonUtils.prettyJson.b(policyText);
            // The default policy is "version" followed by every section under "common", each
            // combined with the section of the same key under "android".
            Map versionMap = uk.y_2.J(new Pair("version", JsonUtils.getJsonObject("version", root)));
            xo.w_2 asJsonObject = JsonUtils.asJsonObject(JsonUtils.getJsonObject("common", root));
            LinkedHashMap linkedHashMap = new LinkedHashMap(uk.y_2.I(asJsonObject.x.size()));
            for (Map.Entry next : (Set<Map.Entry>) asJsonObject.x.entrySet()) {
                Object key = next.getKey();
                String str = (String) next.getKey();
                linkedHashMap.put(key, new xo.w_2(uk.x_2.Q(JsonUtils.asJsonObject((xo.k) next.getValue()), JsonUtils.asJsonObject(JsonUtils.getJsonObject(str, JsonUtils.getJsonObject("android", root))))));
            }
            xo.w_2 jsonObject2 = new xo.w_2(uk.x_2.Q(versionMap, linkedHashMap));
            this.defaultPolicy = jsonObject2;
            // Without a stored "value" the default policy is used.
            String string = sharedPreferences.getString("value", null);
            if (string != null) {
                Object obj;
                try {
                    obj = xo.l.g(JsonUtils.prettyJson.b(string));
                } catch (Throwable th) {
                    obj = g.f_2.h(th);
                }
                if (obj instanceof tk.j_2) {
                    obj = null;
                }
                xo.w_2 jsonObject3 = (xo.w_2) obj;
                if (jsonObject3 != null) {
                    // A stored policy whose version differs from the asset's, or whose values
                    // break the rules, falls back to the default; the stored string is left in
                    // preferences.
                    if (!isValidPolicy(jsonObject3)) {
                        jsonObject3 = null;
                    }
                    if (jsonObject3 == null) {
                        jsonObject = jsonObject2;
                        this.policy = jsonObject;
                        return;
                    }
                } else {
                    jsonObject3 = jsonObject2;
                }
                jsonObject = jsonObject3;
                this.policy = jsonObject;
                return;
            }
            jsonObject = jsonObject2;
            this.policy = jsonObject;
        } catch (Throwable undeclared) {
            // Lets checked exceptions such as an IOException from the asset propagate without a
            // throws clause.
            throw rethrow(undeclared);
        }
    }

    /**
     * The new policy is committed synchronously before the field changes, so a failed commit
     * throws and keeps the old policy; an equal policy is not written again.
     */
    public final void setPolicy(xo.w_2 jsonObject) {
        if (!isValidPolicy(jsonObject)) {
            throw new IllegalArgumentException("Invalid runtime policy".toString());
        } else if (!Intrinsics.b(this.policy, jsonObject)) {
            if (!this.prefs.edit().putString("value", jsonObject.toString()).commit()) {
                throw new IllegalStateException("Check failed.");
            }
            this.policy = jsonObject;
        }
    }

    /**
     * Rules: the version equals the default's; every key of every non-version default section must
     * hold a positive whole number (2 passes, 2.5, 0, -1 and NaN fail); extra keys are ignored;
     * cache.trimPercent is at most 100.
     */
    public final boolean isValidPolicy(xo.w_2 jsonObject) {
        if (JsonUtils.getJsonLong(jsonObject, "version", 0L) != JsonUtils.getJsonLong(this.defaultPolicy, "version", 0L)) {
            return false;
        }
        xo.w_2 jsonObject2 = this.defaultPolicy;
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        for (Map.Entry next : (Set<Map.Entry>) jsonObject2.x.entrySet()) {
            if (!Intrinsics.b((String) next.getKey(), "version")) {
                linkedHashMap.put(next.getKey(), next.getValue());
            }
        }
        if (!linkedHashMap.isEmpty()) {
            for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
                String str = (String) entry.getKey();
                Set keySet = JsonUtils.asJsonObject((xo.k) entry.getValue()).x.keySet();
                // An empty default section places no requirement on the candidate.
                if (keySet == null || !keySet.isEmpty()) {
                    Iterator it = keySet.iterator();
                    while (it.hasNext()) {
                        xo.k jsonElement = JsonUtils.getJsonObject((String) it.next(), JsonUtils.getJsonObject(str, jsonObject));
                        xo.a0_2 primitive = jsonElement instanceof xo.a0_2 ? (xo.a0_2) jsonElement : null;
                        Double number = primitive != null ? xo.l.e(primitive) : null;
                        // Every configured value must be a positive whole number.
                        if (number == null || !(Math.abs(number.doubleValue()) <= Double.MAX_VALUE) || !(number.doubleValue() > 0.0d) || number.doubleValue() % 1.0d != 0.0d) {
                            return false;
                        }
                    }
                }
            }
        }
        if (JsonUtils.getJsonLong(JsonUtils.getJsonObject("cache", jsonObject), "trimPercent", 0L) > 100) {
            return false;
        }
        return true;
    }

    /** The shared loader, built from the application context on first use. */
    public static RuntimePolicyLoader instance(Context context) {
        RuntimePolicyLoader loader = instance;
        if (loader == null) {
            synchronized (RuntimePolicyLoader.class) {
                loader = instance;
                if (loader == null) {
                    loader = new RuntimePolicyLoader(context.getApplicationContext());
                    instance = loader;
                }
            }
        }
        return loader;
    }

    public static RuntimePolicyLoader load(Context context) {
        return instance(context);
    }

    public static RuntimePolicyLoader getInstance(Context context) {
        return instance(context);
    }

    /** The policy in force, under the names callers read it by. */
    public final xo.w_2 getSettings() {
        return this.policy;
    }

    public final xo.w_2 getCurrent() {
        return this.policy;
    }

    public final xo.w_2 getConfig() {
        return this.policy;
    }

    public final xo.w_2 getValues() {
        return this.policy;
    }

    public final xo.w_2 json() {
        return this.policy;
    }

    public final xo.w_2 getJson() {
        return this.policy;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
