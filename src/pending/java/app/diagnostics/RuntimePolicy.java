/*
 * Builds the runtime policy as a JSON map. The bundled asset runtime-policy.json supplies the
 * defaults: its version plus each common section together with the same-named section under
 * android. A string stored under "value" in the runtime-policy shared preferences replaces the
 * defaults only if it parses, is not a j_2, and passes validatePolicy; otherwise policy is
 * defaultPolicy. policy is volatile, so other threads see a replaced value. Any throwable from the
 * constructor is rethrown unchanged through sneakyThrow.
 */
package app.diagnostics;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;

import app.cache.Cache;
import app.http.call.JsonHelpers;
import wk.b0_2;
import wk.x_2;

public final class RuntimePolicy {
    public static final Cache pool = new Cache(4);
    public static volatile RuntimePolicy instance;

    public final SharedPreferences prefs;
    public volatile x_2 policy;
    public final x_2 defaultPolicy;

    public RuntimePolicy(Context context) {
        try {
            prefs = context.getSharedPreferences("runtime-policy", 0);
            wk.c_2 json = JsonHelpers.defaultJson;
            String text;
            // try-with-resources closes the asset reader even if reading throws.
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open("runtime-policy.json"), fk.a.a), 8192)) {
                text = j7.a.t(reader);
            }
            wk.k_2 root = json.b(text);
            wk.k_2 version = JsonHelpers.getObject("version", root);
            Map versionMap = vg.y_2.L(new Pair("version", version));
            x_2 common = JsonHelpers.asJsonObject(JsonHelpers.getObject("common", root));
            LinkedHashMap sections = new LinkedHashMap(vg.y_2.K(common.k.size()));
            // Each common section is overlaid with its Android-specific counterpart.
            Iterator it = common.k.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                Object key = entry.getKey();
                x_2 commonSection = JsonHelpers.asJsonObject((wk.k_2) entry.getValue());
                wk.k_2 androidSection = JsonHelpers.getObject((String) entry.getKey(), JsonHelpers.getObject("android", root));
                sections.put(key, new x_2(vg.x_2.S(commonSection, JsonHelpers.asJsonObject(androidSection))));
            }
            LinkedHashMap merged = vg.x_2.S(versionMap, sections);
            this.defaultPolicy = new x_2(merged);
            String stored = prefs.getString("value", null);
            if (stored != null) {
                Object parsed;
                try {
                    // A throwable from parsing is caught and turned into a value by zf.y_2.n
                    // instead of escaping the constructor.
                    parsed = wk.l.e(json.b(stored));
                } catch (Throwable th) {
                    parsed = zf.y_2.n(th);
                }
                // When parsed is a j_2 the expression yields null, and the defaults are used.
                x_2 jsonMap = (x_2) (parsed instanceof ug.j_2 ? null : parsed);
                if (jsonMap == null) {
                    this.policy = defaultPolicy;
                    return;
                }
                // A stored policy that fails validation is dropped in favor of the defaults.
                if (!validatePolicy(jsonMap)) {
                    jsonMap = null;
                }
                if (jsonMap == null) {
                    jsonMap = defaultPolicy;
                }
                this.policy = jsonMap;
                return;
            }
            this.policy = defaultPolicy;
        } catch (Throwable thrown) {
            // Rethrows the original throwable; the declared return type only lets this be written
            // as a throw statement.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns true only when the stored version equals the default version, every name the
     * defaults list under each non-version section holds a positive whole number in config, and
     * cache.trimPercent is at most 100. For a default section {"size": 1}, a stored size of 30
     * passes, while 0, -2, 2.5 or a missing size fail.
     */
    public final boolean validatePolicy(x_2 config) {
        if (JsonHelpers.getLong(config, "version", 0L) != JsonHelpers.getLong(this.defaultPolicy, "version", 0L)) {
            return false;
        }
        LinkedHashMap map = new LinkedHashMap();
        Iterator it = defaultPolicy.k.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            if (!jh.i_2.b((String) entry.getKey(), "version")) {
                map.put(entry.getKey(), entry.getValue());
            }
        }
        if (!map.isEmpty()) {
            // Every value named in the defaults must be a positive whole number in the stored policy.
            for (Map.Entry entry2 : (Set<Map.Entry>) map.entrySet()) {
                String section = (String) entry2.getKey();
                Set names = JsonHelpers.asJsonObject((wk.k_2) entry2.getValue()).k.keySet();
                if (!names.isEmpty()) {
                    Iterator nameIterator = names.iterator();
                    while (nameIterator.hasNext()) {
                        wk.k_2 jsonValue = JsonHelpers.getObject((String) nameIterator.next(), JsonHelpers.getObject(section, config));
                        b0_2 primitive = jsonValue instanceof b0_2 ? (b0_2) jsonValue : null;
                        Double number = null;
                        if (primitive != null) {
                            String content = primitive.a();
                            try {
                                if (fk.t.W(content)) {
                                    number = Double.parseDouble(content);
                                }
                            } catch (NumberFormatException e) {
                            }
                        }
                        // Rejects missing or non-numeric values, infinities, zero, negatives and
                        // fractions; NaN also fails because NaN % 1.0 is NaN, which is not 0.
                        if (number == null || Math.abs(number.doubleValue()) > Double.MAX_VALUE || number.doubleValue() <= 0.0d || number.doubleValue() % 1.0d != 0.0d) {
                            return false;
                        }
                    }
                }
            }
        }
        // trimPercent is read with 0 as the fallback passed to getLong, so only an explicit value
        // above 100 fails this last check.
        return JsonHelpers.getLong(JsonHelpers.getObject("cache", config), "trimPercent", 0L) <= 100;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates unchanged
        // without being declared.
        throw (T) thrown;
    }
}
