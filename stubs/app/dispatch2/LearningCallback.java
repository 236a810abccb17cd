// Stand-in for WorkManager's PreferenceDao insertion adapter (under an invented name): INSERT OR REPLACE into Preference.
package app.dispatch2;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class LearningCallback extends EntityInsertionAdapter<WriteRequest> {
    public LearningCallback(RoomDatabase database) {
        super(database);
    }

    @Override
    protected String createQuery() {
        return "INSERT OR REPLACE INTO `Preference` (`key`,`long_value`) VALUES (?,?)";
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, WriteRequest entity) {
        statement.bindString(1, entity.key);
        if (entity.value == null) {
            statement.bindNull(2);
        } else {
            statement.bindLong(2, entity.value);
        }
    }
}
