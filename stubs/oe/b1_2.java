// Stand-in for R8-outlined string and hash helpers (data-class hashCode steps, toString builders).
package oe;

public final class b1_2 {
    private b1_2() {}

    /** One hashCode step: (hash + value.hashCode()) * multiplier; null adds 0. */
    public static int f(int hash, int multiplier, String value) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    /** new StringBuilder(prefix).append(value).append(suffix) */
    public static StringBuilder r(String prefix, long value, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    /** prefix + value */
    public static String y(String prefix, String value) {
        return prefix + value;
    }
}
