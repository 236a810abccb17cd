// Stand-in for an obfuscated copy of Play services' Preconditions.checkNotNull.
package app.common;

public final class Require {
    private Require() {}

    public static <T> T notNull(T value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }
}
