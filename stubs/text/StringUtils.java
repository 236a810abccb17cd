// Stand-in for an R8-outlined StringBuilder helper that starts a builder from five parts.
package text;

public final class StringUtils {
    private StringUtils() {}

    public static StringBuilder builderOf(String a, String b, String c, String d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e);
    }
}
