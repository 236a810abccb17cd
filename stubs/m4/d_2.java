// Stand-in for an obfuscated copy of androidx.sqlite's SupportSQLiteOpenHelper (the real interface).
package m4;

public interface d_2 extends androidx.sqlite.db.SupportSQLiteOpenHelper {
}
