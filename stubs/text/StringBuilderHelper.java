// Stand-in for an R8-outlined string-template helper (five parts joined into one string).
package text;

public final class StringBuilderHelper {
    private StringBuilderHelper() {}

    public static String concat(String a, String b, String c, String d, String e) {
        return a + b + c + d + e;
    }
}
