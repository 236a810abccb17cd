/*
 * Builds a default runtime policy from the bundled asset runtime-policy.json and keeps the policy
 * in force, which a JSON policy stored in private SharedPreferences may replace. The defaults hold
 * the asset's version plus one section for each key of its common object, each built from that
 * common entry and the same-named entry under android. A stored policy is used only if it parses
 * and passes isValidPolicy, which checks it against the defaults' version and section keys.
 * setPolicy applies the same check, commits the JSON text to preferences and only then swaps the
 * volatile field; one shared instance is created lazily under a class lock.
 */
package app.diagnostics;

import android.content.Context;
import android.content.SharedPreferences;

import app.api.JsonUtils;

import jl.Intrinsics;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;


public final class RuntimePolicyLoader {
    /**
     * Volatile so the unlocked first read in instance() sees a fully built loader.
     */
    public static volatile RuntimePolicyLoader instance;
    public static final h8.n_2 cache = new h8.n_2(24);
    /**
     * Built once from the asset and used as the reference for version and section keys when
     * validating.
     */
    public final xo.w_2 defaultPolicy;
    /**
     * Read without locking by the getters; written by the constructor and by setPolicy after a
     * successful commit.
     */
    public volatile xo.w_2 policy;
    public final SharedPreferences prefs;

    public RuntimePolicyLoader(Context context) {
        try {
            xo.w_2 selected;
            SharedPreferences sharedPreferences = context.getSharedPreferences("runtime-policy", Context.MODE_PRIVATE);
            this.prefs = sharedPreferences;
            InputStream stream = context.getAssets().open("runtime-policy.json");
            Intrinsics.e("open(...)", stream);
            // The asset is read as text through an 8 KB buffer; if reading throws, the reader and
            // the exception go to w4.a_2.k before the exception is rethrown.
            BufferedReader reader = new BufferedReader(new InputStreamReader(stream, go.a_2.a), 8192);
            String policyText;
            try {
                policyText = a.a_2.M(reader);
            } catch (Throwable thrown) {
                try {
                    throw thrown;
                } finally {
                    w4.a_2.k(reader, thrown);
                }
            }
            reader.close();
            xo.k root = JsonUtils.prettyJson.b(policyText);
            Map versionMap = uk.y_2.J(new Pair("version", JsonUtils.getJsonObject("version", root)));
            xo.w_2 common = JsonUtils.asJsonObject(JsonUtils.getJsonObject("common", root));
            LinkedHashMap sections = new LinkedHashMap(uk.y_2.I(common.x.size()));
            // For a key such as cache, the section combines common.cache with android.cache, each
            // read as a JSON object.
            for (Map.Entry entry : (Set<Map.Entry>) common.x.entrySet()) {
                Object key = entry.getKey();
                String sectionName = (String) entry.getKey();
                sections.put(key, new xo.w_2(uk.x_2.Q(JsonUtils.asJsonObject((xo.k) entry.getValue()), JsonUtils.asJsonObject(JsonUtils.getJsonObject(sectionName, JsonUtils.getJsonObject("android", root))))));
            }
            xo.w_2 defaults = new xo.w_2(uk.x_2.Q(versionMap, sections));
            this.defaultPolicy = defaults;
            // With no stored value the defaults are used.
            String stored = sharedPreferences.getString("value", null);
            if (stored != null) {
                Object parsed;
                try {
                    // A parse failure is caught here; the instanceof check below turns the caught
                    // result into null, which selects the defaults.
                    parsed = xo.l.g(JsonUtils.prettyJson.b(stored));
                } catch (Throwable thrown) {
                    parsed = g.f_2.h(thrown);
                }
                if (parsed instanceof tk.j_2) {
                    parsed = null;
                }
                xo.w_2 storedPolicy = (xo.w_2) parsed;
                if (storedPolicy != null) {
                    // A stored policy from another asset version, or with a missing or
                    // non-positive value, is replaced by the defaults in memory; the stored text
                    // is not removed here.
                    if (!isValidPolicy(storedPolicy)) {
                        storedPolicy = null;
                    }
                    if (storedPolicy == null) {
                        selected = defaults;
                        this.policy = selected;
                        return;
                    }
                } else {
                    storedPolicy = defaults;
                }
                selected = storedPolicy;
                this.policy = selected;
                return;
            }
            selected = defaults;
            this.policy = selected;
        } catch (Throwable undeclared) {
            // Checked exceptions from opening or reading the asset escape unchanged through
            // rethrow, so construction fails rather than leaving a loader without a policy.
            throw rethrow(undeclared);
        }
    }

    public final void setPolicy(xo.w_2 newPolicy) {
        if (!isValidPolicy(newPolicy)) {
            throw new IllegalArgumentException("Invalid runtime policy");
        } else if (!Intrinsics.b(this.policy, newPolicy)) {
            // commit writes synchronously and returns false on failure; memory changes only after
            // the write succeeded, so memory and storage stay in step.
            if (!this.prefs.edit().putString("value", newPolicy.toString()).commit()) {
                throw new IllegalStateException("Check failed.");
            }
            this.policy = newPolicy;
        }
    }

    public final boolean isValidPolicy(xo.w_2 candidate) {
        // The version must match exactly; a missing version reads as 0 on either side.
        if (JsonUtils.getJsonLong(candidate, "version", 0L) != JsonUtils.getJsonLong(this.defaultPolicy, "version", 0L)) {
            return false;
        }
        // Every default section except version, giving the keys the candidate must supply.
        LinkedHashMap sections = new LinkedHashMap();
        for (Map.Entry next : (Set<Map.Entry>) this.defaultPolicy.x.entrySet()) {
            if (!Intrinsics.b(next.getKey(), "version")) {
                sections.put(next.getKey(), next.getValue());
            }
        }
        if (!sections.isEmpty()) {
            for (Map.Entry entry : (Set<Map.Entry>) sections.entrySet()) {
                String sectionName = (String) entry.getKey();
                Set keySet = JsonUtils.asJsonObject((xo.k) entry.getValue()).x.keySet();
                if (keySet == null || !keySet.isEmpty()) {
                    Iterator it = keySet.iterator();
                    while (it.hasNext()) {
                        // Each key of a default section is looked up in the same section of the
                        // candidate; extra keys in the candidate are not checked.
                        xo.k value = JsonUtils.getJsonObject((String) it.next(), JsonUtils.getJsonObject(sectionName, candidate));
                        xo.a0_2 primitive = value instanceof xo.a0_2 ? (xo.a0_2) value : null;
                        Double number = primitive != null ? xo.l.e(primitive) : null;
                        // Every configured value must be a positive whole number.
                        if (number == null || !(Math.abs(number.doubleValue()) <= Double.MAX_VALUE) || !(number.doubleValue() > 0.0d) || number.doubleValue() % 1.0d != 0.0d) {
                            return false;
                        }
                    }
                }
            }
        }
        // A cache trimPercent above 100 is rejected, so 100 is the largest allowed; a missing
        // value reads as 0.
        if (JsonUtils.getJsonLong(JsonUtils.getJsonObject("cache", candidate), "trimPercent", 0L) > 100) {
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
                    // Holding the application context keeps the shared loader from keeping an
                    // Activity alive.
                    loader = new RuntimePolicyLoader(context.getApplicationContext());
                    instance = loader;
                }
            }
        }
        return loader;
    }

    /**
     * load and getInstance return the same shared loader as instance(context).
     */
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
