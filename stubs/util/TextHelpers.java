// Stand-in for R8-outlined string helpers: a hash step of Kotlin data classes and a two-part concat.
package util;

public final class TextHelpers {
    private TextHelpers() {}

    /** (hash + value.hashCode()) * multiplier */
    public static int mixHash(int hash, int multiplier, String value) {
        return (hash + value.hashCode()) * multiplier;
    }

    /** a + b */
    public static String concat(String a, String b) {
        return a + b;
    }
}
