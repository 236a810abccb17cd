// Stand-in for an obfuscated copy of androidx.sqlite's SupportSQLiteProgram.
package sqlite;

import androidx.sqlite.db.SupportSQLiteProgram;

public interface SqlProgram extends SupportSQLiteProgram {
}
