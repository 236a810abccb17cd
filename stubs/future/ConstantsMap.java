// Stand-in for an obfuscated copy of Kotlin's string/hash helpers.
package future;

public final class ConstantsMap {
    private ConstantsMap() {
    }

    public static String concat(String first, String second) {
        return first + second;
    }
}
