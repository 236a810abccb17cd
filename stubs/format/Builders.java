// Stand-in for an R8-outlined StringBuilder helper that appends the last parts and builds the string.
package format;

public final class Builders {
    private Builders() {}

    public static String finish(StringBuilder builder, String a, String b) {
        return builder.append(a).append(b).toString();
    }
}
