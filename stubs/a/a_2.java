// Stand-in for an obfuscated copy of Kotlin's kotlin.io.TextStreamsKt (readText).
package a;

import java.io.Reader;

import kotlin.io.TextStreamsKt;

public final class a_2 {
    private a_2() {}

    /** readText */
    public static String M(Reader reader) {
        return TextStreamsKt.readText(reader);
    }
}
