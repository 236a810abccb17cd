// Stand-in for an obfuscated copy of Kotlin's Charsets (a is UTF-8; c is taken as US-ASCII).
package go;

import java.nio.charset.Charset;

import kotlin.text.Charsets;

public final class a_2 {
    private a_2() {}

    public static final Charset a = Charsets.UTF_8;

    public static final Charset c = Charsets.US_ASCII;
}
