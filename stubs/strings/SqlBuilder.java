// Stand-in for a Kotlin string-template helper: the three parts joined.
package strings;

public final class SqlBuilder {
    private SqlBuilder() {
    }

    public static String format(String prefix, String value, String suffix) {
        return prefix + value + suffix;
    }
}
