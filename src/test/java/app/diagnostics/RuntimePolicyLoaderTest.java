/*
 * Checks how RuntimePolicyLoader loads and validates its policy. A fresh loader reads the bundled
 * values, and setPolicy rejects an out-of-range cache trimPercent. An accepted change is
 * persisted, so a second loader sees it.
 */
package app.diagnostics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Application;

import app.api.JsonUtils;

import java.util.LinkedHashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, sdk = 35)
public class RuntimePolicyLoaderTest {
    @Test
    public void loadsAssetThenStoredPolicyThatValidates() {
        Application app = RuntimeEnvironment.getApplication();
        RuntimePolicyLoader loader = new RuntimePolicyLoader(app);
        // 15000 is the bundled network apiConnectMs; the 0 is only the fallback used if the key
        // were missing.
        assertEquals(15000L, JsonUtils.getJsonLong(JsonUtils.getJsonObject("network", loader.policy), "apiConnectMs", 0L));

        // Edits are made on copies, so loader.policy is not changed directly.
        LinkedHashMap cache = new LinkedHashMap(JsonUtils.asJsonObject(JsonUtils.getJsonObject("cache", loader.policy)));
        cache.put("trimPercent", xo.l.b(150));
        LinkedHashMap tooHigh = new LinkedHashMap(loader.policy);
        tooHigh.put("cache", new xo.w_2(cache));
        // A trimPercent of 150 fails validation and throws.
        assertThrows(IllegalArgumentException.class, () -> loader.setPolicy(new xo.w_2(tooHigh)));

        cache.put("trimPercent", xo.l.b(90));
        LinkedHashMap changed = new LinkedHashMap(loader.policy);
        changed.put("cache", new xo.w_2(cache));
        loader.setPolicy(new xo.w_2(changed));

        // A new loader reads storage again, which shows that 90 was persisted and not just kept in
        // memory.
        RuntimePolicyLoader reloaded = new RuntimePolicyLoader(app);
        assertEquals(90L, JsonUtils.getJsonLong(JsonUtils.getJsonObject("cache", reloaded.policy), "trimPercent", 0L));
    }
}
