// Stand-in for R8-outlined hash and string helpers (data-class hashCode steps, toString builders).
package d4;

public final class p0_2 {
    private p0_2() {}

    /** One hashCode step for a boolean: (hash + Boolean.hashCode(value)) * multiplier. */
    public static int b(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    /** One hashCode step for a long: (hash + Long.hashCode(value)) * multiplier. */
    public static int c(long value, int hash, int multiplier) {
        return (hash + Long.hashCode(value)) * multiplier;
    }

    /** new StringBuilder(a).append(b).append(c).append(d).append(e) */
    public static StringBuilder j(String a, String b, String c, String d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e);
    }
}
