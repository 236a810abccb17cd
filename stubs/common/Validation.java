// Stand-in for Play services' Preconditions under another name (Google Play services host): checkNotNull.
package common;

public final class Validation {
    private Validation() {}

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }
}
