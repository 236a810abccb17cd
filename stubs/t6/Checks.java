// Stand-in for an obfuscated copy of Glide's Preconditions (checkNotNull with a message).
package t6;

public final class Checks {
    private Checks() {
    }

    public static Object requireNonNull(String message, Object value) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
