// Stand-in for Room's RoomSQLiteQuery: a pooled query with its bound arguments; wraps the real one.
package app.db;

import androidx.room.RoomSQLiteQuery;

import java.util.TreeMap;

public class SqlStatement {
    public static final TreeMap queryPool = RoomSQLiteQuery.queryPool;
    public final RoomSQLiteQuery real;

    public SqlStatement(RoomSQLiteQuery real) {
        this.real = real;
    }

    public void bindString(int index, String value) {
        real.bindString(index, value);
    }

    public void release() {
        real.release();
    }
}
