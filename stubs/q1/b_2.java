// Stand-in for an obfuscated copy of Room's statement column helpers (getColumnIndex, getColumnIndexOrThrow).
package q1;

public final class b_2 {
    private b_2() {}

    /** getColumnIndex */
    public static int f(i4.c_2 statement, String name) {
        return a5.v_2.m(statement, name);
    }

    /** getColumnIndex */
    public static int j(i4.c_2 statement, String name) {
        return a5.v_2.m(statement, name);
    }

    /** getColumnIndexOrThrow */
    public static int k(i4.c_2 statement, String name) {
        return a5.v_2.t(statement, name);
    }
}
