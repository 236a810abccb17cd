// Stand-in for an obfuscated R8 outline class: a data-class hash step (d) a five-part StringBuilder (p), a two-part concatenation (j) and the parameter null check of an unboxed enum (v: 0 is null).
package i5;

public final class h {
    private h() {}

    /** Intrinsics.checkNotNullParameter for an enum R8 turned into an int, where 0 stands for null. */
    public static void v(int value, String name) {
        if (value == 0) {
            jh.i_2.f(name, null);
        }
    }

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
