// Stand-in for an obfuscated copy of AndroidX SQLite's SimpleSQLiteQuery.Companion: bind hands on to the real one.
package s7;

import androidx.sqlite.db.SimpleSQLiteQuery;

import m4.Program;

public final class SqlArgs {
    private SqlArgs() {
    }

    public static void bind(Program program, Object[] args) {
        SimpleSQLiteQuery.Companion.bind(program, args);
    }
}
