// Stand-in for Room's DBUtil.query: runs the query on the real database.
package app.dbquery;

import android.database.Cursor;

import androidx.room.util.DBUtil;

import app.db.LearningEventFlow;
import app.db.SqlStatement;

public final class FeatureFlags {
    private FeatureFlags() {}

    public static Cursor query(LearningEventFlow database, SqlStatement statement, boolean maybeCopy) {
        return DBUtil.query(database.real, statement.real, maybeCopy, null);
    }
}
