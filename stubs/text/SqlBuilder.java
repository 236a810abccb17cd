// Stand-in for an obfuscated string-concatenation helper: appends four parts to a StringBuilder.
package text;

public final class SqlBuilder {
    private SqlBuilder() {
    }

    public static void append(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
    }
}
