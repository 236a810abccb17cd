// Stand-in for an obfuscated copy of androidx.sqlite's SupportSQLiteDatabase as Room hands it over: wraps the real one.
package m4;

public class a_2 {
    public final androidx.sqlite.db.SupportSQLiteDatabase real;

    public a_2(androidx.sqlite.db.SupportSQLiteDatabase real) {
        this.real = real;
    }
}
