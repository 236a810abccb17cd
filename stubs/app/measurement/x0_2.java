// Stand-in for an obfuscated copy of androidx.browser's CustomTabsIntent.Builder (c = build); wraps the real builder.
package app.measurement;

import androidx.browser.customtabs.CustomTabsIntent;

import app.util3.o0_2;

public final class x0_2 {
    public final CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();

    /** The argument is the obfuscated builder's merged-class tag; the builder starts empty. */
    public x0_2(int kind) {
    }

    /** build */
    public o0_2 c() {
        return new o0_2(builder.build());
    }
}
