// Stand-in for an obfuscated copy of Kotlin's kotlin.text.Charsets: a is UTF_8.
package fk;

import java.nio.charset.Charset;

public final class a {
    public static final Charset a = kotlin.text.Charsets.UTF_8;

    private a() {}
}
