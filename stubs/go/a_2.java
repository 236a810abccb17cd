// Stand-in for an obfuscated copy of Kotlin's kotlin.text.Charsets (a is UTF_8).
package go;

import java.nio.charset.Charset;

import kotlin.text.Charsets;

public final class a_2 {
    public static final Charset a = Charsets.UTF_8;

    private a_2() {}
}
