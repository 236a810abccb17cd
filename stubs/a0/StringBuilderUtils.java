// Stand-in for an R8-outlined StringBuilder helper that appends four parts.
package a0;

public final class StringBuilderUtils {
    private StringBuilderUtils() {}

    public static void appendFields(StringBuilder builder, String a, String b, String c, String d) {
        builder.append(a).append(b).append(c).append(d);
    }
}
