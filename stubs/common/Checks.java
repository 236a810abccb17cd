// Stand-in for an obfuscated copy of Guava's Preconditions.checkNotNull.
package common;

public final class Checks {
    private Checks() {}

    public static <T> T checkNotNull(T reference) {
        if (reference == null)
            throw new NullPointerException();
        return reference;
    }
}
