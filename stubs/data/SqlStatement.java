// Stand-in for Room's RoomSQLiteQuery: a pooled SQL statement sized by its argument capacity, with its bound arguments.
package data;

import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

import java.util.Iterator;
import java.util.TreeMap;

public final class SqlStatement implements SupportSQLiteQuery {
    public static final TreeMap<Integer, SqlStatement> POOL = new TreeMap<>();
    private static final int POOL_LIMIT = 15;
    private static final int DESIRED_POOL_SIZE = 10;

    public final int capacity;
    public volatile String query;
    public int argCount;
    private final String[] strings;

    public SqlStatement(int capacity) {
        this.capacity = capacity;
        this.strings = new String[capacity + 1];
    }

    public void bindString(int index, String value) {
        strings[index] = value;
    }

    @Override
    public String getSql() {
        return query;
    }

    @Override
    public int getArgCount() {
        return argCount;
    }

    @Override
    public void bindTo(SupportSQLiteProgram statement) {
        // Only strings are stored here, so any slot up to argCount without a string is bound as
        // null, whereas Room's query keeps a type for each slot and also binds longs, doubles and
        // blobs.
        for (int index = 1; index <= argCount; index++) {
            if (strings[index] == null) {
                statement.bindNull(index);
            } else {
                statement.bindString(index, strings[index]);
            }
        }
    }

    /** Back into the pool, which is trimmed to 10 once it holds more than 15. */
    public void release() {
        synchronized (POOL) {
            POOL.put(capacity, this);
            if (POOL.size() > POOL_LIMIT) {
                int toBeRemoved = POOL.size() - DESIRED_POOL_SIZE;
                Iterator<Integer> iterator = POOL.descendingKeySet().iterator();
                while (toBeRemoved-- > 0) {
                    iterator.next();
                    iterator.remove();
                }
            }
        }
    }
}
