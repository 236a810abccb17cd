// Stand-in for Play services' Preconditions (Google Play services host): checkNotNull.
package checks;

public final class Preconditions {
    private Preconditions() {}

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }
}
