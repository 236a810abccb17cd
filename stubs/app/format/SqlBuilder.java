// Stand-in for an R8-outlined string helper: finish appends a long and a suffix, then builds the string.
package app.format;

public final class SqlBuilder {
    private SqlBuilder() {}

    public static String finish(StringBuilder builder, long value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }
}
