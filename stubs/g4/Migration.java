// Stand-in for a copy of androidx.room.migration.Migration under another package, run by Room as a real Migration.
package g4;

public abstract class Migration extends androidx.room.migration.Migration {
    public Migration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    public abstract void migrate(m4.SupportSQLiteDatabase db);

    @Override
    public final void migrate(androidx.sqlite.db.SupportSQLiteDatabase db) {
        migrate(new m4.SupportSQLiteDatabase(db));
    }
}
