// Stand-in for a copy of Kotlin's Charsets; a is UTF-8.
package go;

import java.nio.charset.Charset;

public final class Charsets {
    private Charsets() {}

    public static final Charset a = kotlin.text.Charsets.UTF_8;
}
