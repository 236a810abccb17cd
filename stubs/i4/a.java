// Stand-in for an obfuscated copy of androidx.sqlite's SQLiteConnection, over a SupportSQLiteDatabase as Room's own wrapper does.
package i4;

import androidx.sqlite.db.SupportSQLiteDatabase;

public class a implements AutoCloseable {
    public final SupportSQLiteDatabase db;

    public a(SupportSQLiteDatabase db) {
        this.db = db;
    }

    /** prepare */
    public c_2 q0(String sql) {
        return new c_2(db, sql);
    }

    @Override
    public void close() {
        try {
            db.close();
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }
}
