// Stand-in for Kotlin stdlib's String.startsWith (receiver passed second).
package app.strings;

public final class Prefixes {
    private Prefixes() {
    }

    public static boolean startsWith(String prefix, String value) {
        return kotlin.text.StringsKt.startsWith(value, prefix, false);
    }
}
