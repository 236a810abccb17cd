// Stand-in for an R8-outlined string helper: o appends a long and a suffix, then builds the string.
package a0;

public final class a_2 {
    private a_2() {}

    public static String o(StringBuilder builder, long value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }
}
