// Stand-in for an R8-outlined string helper: concat joins two strings.
package strings;

public final class StringBuilderHelper {
    private StringBuilderHelper() {}

    public static String concat(String a, String b) {
        return a + b;
    }
}
