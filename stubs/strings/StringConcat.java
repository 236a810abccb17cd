// Stand-in for an obfuscated string-concatenation helper: appends the parts to a StringBuilder and returns its text.
package strings;

public final class StringConcat {
    private StringConcat() {
    }

    public static String appendAndBuild(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }
}
