// Stand-in for R8-outlined StringBuilder helpers (append runs and three-part concatenation).
package a0;

public final class SqlBuilder {
    private SqlBuilder() {}

    public static void appendPairs(StringBuilder builder, String a, String b, String c, String d) {
        builder.append(a).append(b).append(c).append(d);
    }

    public static String concat(String a, String b, String c) {
        return a + b + c;
    }
}
