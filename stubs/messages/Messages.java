// Stand-in for Kotlin's string template concatenation under an invented name: the prefix followed by the value.
package messages;

public final class Messages {
    private Messages() {
    }

    public static String prefixed(Object value, String prefix) {
        return prefix + value;
    }
}
