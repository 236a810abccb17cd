// Stand-in for an R8-outlined string helper: prefix, value, then one closing character.
package strings;

public final class MessageFormat {
    private MessageFormat() {}

    public static String wrap(char suffix, String prefix, String value) {
        return prefix + value + suffix;
    }
}
