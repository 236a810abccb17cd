// Stand-in for Kotlin stdlib's String.toIntOrNull.
package app.strings;

public final class Numbers {
    private Numbers() {
    }

    public static Integer toIntOrNull(String value) {
        return kotlin.text.StringsKt.toIntOrNull(value);
    }
}
