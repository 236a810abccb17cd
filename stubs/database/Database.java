// Stand-in for a copy of AndroidX SQLite's SupportSQLiteDatabase; hands each call to the real database.
package database;

import androidx.sqlite.db.SupportSQLiteDatabase;

public class Database {
    public final SupportSQLiteDatabase db;

    public Database(SupportSQLiteDatabase db) {
        this.db = db;
    }

    public void beginTransaction() {
        db.beginTransaction();
    }

    public void execSQL(String sql) {
        db.execSQL(sql);
    }

    public void setTransactionSuccessful() {
        db.setTransactionSuccessful();
    }

    public void endTransaction() {
        db.endTransaction();
    }
}
