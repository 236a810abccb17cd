// Stand-in for an obfuscated copy of androidx.sqlite's SQLiteDriver (g = hasConnectionPool, e = open).
package i4;

public interface b_2 {
    boolean g();

    a e(String fileName);
}
