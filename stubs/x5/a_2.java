// Stand-in for an R8-outlined string helper: appends a value and a suffix, then builds the string.
package x5;

public final class a_2 {
    private a_2() {}

    public static String b(StringBuilder sb, String value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }
}
