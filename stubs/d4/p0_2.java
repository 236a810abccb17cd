// Stand-in for R8-outlined helpers (data-class hashCode steps, toString builders, a track format step).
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

    /** output.format(builder.build()): a caption track gets the format the builder describes. */
    public static void p(p1.FormatBuilder builder, n2.TrackOutput output) {
        output.format(builder.build());
    }
}
