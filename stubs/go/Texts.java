// Stand-in for an obfuscated copy of Kotlin's StringsKt (toIntOrNull).
package go;

public final class Texts {
    private Texts() {
    }

    public static Integer parseIntOrNull(String text) {
        return kotlin.text.StringsKt.toIntOrNull(text);
    }
}
