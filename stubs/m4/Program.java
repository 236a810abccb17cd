// Stand-in for an obfuscated copy of AndroidX SQLite's SupportSQLiteProgram: extends the real interface.
package m4;

public interface Program extends androidx.sqlite.db.SupportSQLiteProgram {
}
