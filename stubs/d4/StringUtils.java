// Stand-in for R8-outlined StringBuilder and hash helpers of Kotlin data classes.
package d4;

public final class StringUtils {
    private StringUtils() {}

    public static StringBuilder builderOf(String a, String b, String c, String d, String e) {
        StringBuilder builder = new StringBuilder(a);
        return builder.append(b).append(c).append(d).append(e);
    }

    public static StringBuilder concatFields(String a, String b, String c, String d, String e) {
        return builderOf(a, b, c, d, e);
    }

    /** (hash + Long.hashCode(value)) * multiplier */
    public static int addLongHash(long value, int hash, int multiplier) {
        return (hash + Long.hashCode(value)) * multiplier;
    }

    public static int mixLong(long value, int hash, int multiplier) {
        return addLongHash(value, hash, multiplier);
    }

    /** prefix + value */
    public static String joinInt(int value, String prefix) {
        return prefix + value;
    }

    /** prefix + value + suffix */
    public static StringBuilder joinAround(String prefix, Object value, String suffix) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(value);
        builder.append(suffix);
        return builder;
    }
}
