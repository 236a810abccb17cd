// Stand-in for a shrunk throw helper: illegalArgument throws IllegalArgumentException with the message.
package util;

public final class Errors {
    private Errors() {
    }

    public static IllegalArgumentException illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }
}
