// Stand-in for an obfuscated copy of androidx.sqlite's SQLiteDriver: f opens a connection to the named database.
package l4;

public interface b_2 {
    a_2 f(String fileName);
}
