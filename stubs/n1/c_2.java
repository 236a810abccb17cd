// Stand-in for an obfuscated copy of androidx.sqlite's SQLite helpers: l is execSQL on a connection.
package n1;

public final class c_2 {
    private c_2() {}

    public static void l(i4.a connection, String sql) {
        connection.db.execSQL(sql);
    }
}
