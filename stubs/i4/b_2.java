// Stand-in for an obfuscated copy of androidx.sqlite's SQLiteDriver: e opens a connection to a file, g tells whether the driver pools connections itself.
package i4;

public interface b_2 {
    a e(String fileName);

    boolean g();
}
