// Stand-in for Kotlin stdlib's String.equals(ignoreCase = true) and String.endsWith.
package app.strings;

public final class StringChecks {
    private StringChecks() {
    }

    public static boolean equalsIgnoreCase(String first, String second) {
        return kotlin.text.StringsKt.equals(first, second, true);
    }

    public static boolean endsWith(String value, String suffix, boolean ignoreCase) {
        return kotlin.text.StringsKt.endsWith(value, suffix, ignoreCase);
    }
}
