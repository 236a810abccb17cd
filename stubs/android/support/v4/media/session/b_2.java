// Stand-in for an obfuscated copy of kotlinx.serialization's JsonElementBuildersKt: u is put(key, string) on a JSON object builder.
package android.support.v4.media.session;

import app.work.ElementBuilder;

public final class b_2 {
    private b_2() {
    }

    /** put(key, value): stores the string as a JSON primitive; returns the element it replaced, or null. */
    public static xo.k u(ElementBuilder builder, String key, String value) {
        return (xo.k) builder.content.put(key, xo.l.c(value));
    }
}
