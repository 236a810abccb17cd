// Stand-in for Room's DBUtil.query: runs a query on the database, hands on to the real one.
package dbutil;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import data.SqlStatement;

public final class FeatureFlags {
    private FeatureFlags() {
    }

    public static Cursor query(RoomDatabase db, SqlStatement statement, boolean maybeCopy) {
        return DBUtil.query(db, statement, maybeCopy, null);
    }
}
