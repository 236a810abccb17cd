// Stand-in for an obfuscated R8 outline class: a data-class hash step (d) a five-part StringBuilder (p) and a two-part concatenation (j).
package i5;

public final class h {
    private h() {}

    /** (hash + value.hashCode()) * multiplier */
    public static int d(int hash, int multiplier, String value) {
        return (hash + value.hashCode()) * multiplier;
    }

    public static StringBuilder p(String a, String b, String c, String d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e);
    }

    public static String j(String a, String b) {
        return a + b;
    }
}
