// Stand-in for Room's RoomSQLiteQuery: a pooled SQL statement sized by its argument capacity.
package data;

import java.util.TreeMap;

public final class SqlStatement {
    public static final TreeMap<Integer, SqlStatement> POOL = new TreeMap<>();

    public final int capacity;
    public volatile String query;
    public int argCount;

    public SqlStatement(int capacity) {
        this.capacity = capacity;
    }
}
