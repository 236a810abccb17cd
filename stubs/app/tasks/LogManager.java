// Stand-in for Room 2.7's PooledConnection under the name the invalidation tracker's frames give it (the write connection its trigger steps run on), over the SQLiteConnection stand-in i4.a.
package app.tasks;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class LogManager {
    public final i4.a connection;

    public LogManager(i4.a connection) {
        this.connection = connection;
    }

    /** Room's suspending execSQL; the wrapped connection runs the statement at once, so it never suspends. */
    public Object execSQL(String sql, Object[] bindArgs, Continuation continuation) {
        connection.db.execSQL(sql, bindArgs);
        return Unit.INSTANCE;
    }
}
