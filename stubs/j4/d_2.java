// Stand-in for an obfuscated copy of AndroidX SQLite's SupportSQLiteOpenHelper.
package j4;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

public interface d_2 extends SupportSQLiteOpenHelper {
}
