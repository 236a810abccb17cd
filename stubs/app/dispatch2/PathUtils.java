// Stand-in for R8-outlined string and hash helpers (toString builders, data-class hashCode steps).
package app.dispatch2;

public final class PathUtils {
    private PathUtils() {}

    /** builder.append(value).append(end).toString() */
    public static String appendAndBuild(StringBuilder builder, String value, char end) {
        return builder.append(value).append(end).toString();
    }

    /** One hashCode step: (hash + value.hashCode()) * multiplier; null adds 0. */
    public static int hashStep(int hash, int multiplier, String value) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    /** new StringBuilder(a).append(b).append(c).append(d).append(e) */
    public static StringBuilder startBuilder(String a, String b, String c, String d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e);
    }

    /** new StringBuilder(start) */
    public static StringBuilder builderOf(String start) {
        return new StringBuilder(start);
    }

    /** a + value + b, the value rendered with toString */
    public static String concat(String a, Object value, String b) {
        return a + value + b;
    }

    /** a + b */
    public static String join(String a, String b) {
        return a + b;
    }
}
