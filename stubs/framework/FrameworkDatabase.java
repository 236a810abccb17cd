// Stand-in for AndroidX sqlite-framework's FrameworkSQLiteDatabase as Room's open-helper callback receives it: wraps the real database.
package framework;

import androidx.sqlite.db.SupportSQLiteDatabase;

public class FrameworkDatabase {
    public final SupportSQLiteDatabase db;

    public FrameworkDatabase(SupportSQLiteDatabase db) {
        this.db = db;
    }
}
