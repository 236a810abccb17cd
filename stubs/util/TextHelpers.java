// Stand-in for an R8-outlined hash step of Kotlin data classes.
package util;

public final class TextHelpers {
    private TextHelpers() {}

    /** (hash + value.hashCode()) * multiplier */
    public static int mixHash(int hash, int multiplier, String value) {
        return (hash + value.hashCode()) * multiplier;
    }
}
