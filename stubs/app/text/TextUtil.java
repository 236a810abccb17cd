// Stand-in for Kotlin stdlib string concatenation of a prefix and a value (StringBuilder append).
package app.text;

public final class TextUtil {
    private TextUtil() {
    }

    public static String prefixed(Object value, String prefix) {
        return prefix + value;
    }
}
