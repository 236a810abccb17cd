// Stand-in for Kotlin's String.startsWith(prefix, ignoreCase) under an invented name: hands on to the real one.
package strings;

public final class DebugChecks {
    private DebugChecks() {
    }

    public static boolean startsWith(String value, String prefix, boolean ignoreCase) {
        return kotlin.text.StringsKt.startsWith(value, prefix, ignoreCase);
    }
}
