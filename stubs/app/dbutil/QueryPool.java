// Stand-in for Room's RoomSQLiteQuery.acquire: a pooled query for the SQL with room for argCount arguments.
package app.dbutil;

import androidx.room.RoomSQLiteQuery;

import app.db.SqlStatement;

public final class QueryPool {
    private QueryPool() {}

    public static SqlStatement acquire(int argCount, String sql) {
        return new SqlStatement(RoomSQLiteQuery.acquire(sql, argCount));
    }
}
