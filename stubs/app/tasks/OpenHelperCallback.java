// Stand-in for AndroidX SQLite's SupportSQLiteOpenHelper.Callback: the real callback, handing each step on with the database as FrameworkDatabase.
package app.tasks;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import framework.FrameworkDatabase;

public abstract class OpenHelperCallback extends SupportSQLiteOpenHelper.Callback {
    public final int kind;

    public OpenHelperCallback(int version, int kind) {
        super(version);
        this.kind = kind;
    }

    public abstract void onCreate(FrameworkDatabase database);

    public abstract void onUpgrade(FrameworkDatabase database, int oldVersion, int newVersion);

    public void onDowngrade(FrameworkDatabase database, int oldVersion, int newVersion) {
        super.onDowngrade(database.db, oldVersion, newVersion);
    }

    public void onOpen(FrameworkDatabase database) {
        super.onOpen(database.db);
    }

    @Override
    public final void onCreate(SupportSQLiteDatabase db) {
        onCreate(new FrameworkDatabase(db));
    }

    @Override
    public final void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
        onUpgrade(new FrameworkDatabase(db), oldVersion, newVersion);
    }

    @Override
    public final void onDowngrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
        onDowngrade(new FrameworkDatabase(db), oldVersion, newVersion);
    }

    @Override
    public final void onOpen(SupportSQLiteDatabase db) {
        onOpen(new FrameworkDatabase(db));
    }
}
