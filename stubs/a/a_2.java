// Stand-in for an obfuscated copy of Kotlin stdlib helpers (RangesKt.coerceIn, TextStreamsKt.readText).
package a;

import java.io.Reader;

import kotlin.io.TextStreamsKt;
import kotlin.ranges.RangesKt;

public final class a_2 {
    private a_2() {}

    /** coerceIn */
    public static int k(int value, int minimum, int maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }

    /** readText */
    public static String M(Reader reader) {
        return TextStreamsKt.readText(reader);
    }
}
