// Stand-in for a readable-named copy of Room's DBUtil (performSuspending), run on Room's CoroutinesRoom.
package dbaccess

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import java.util.concurrent.Callable

object DatabaseCalls {
    /** Runs [block] on a connection to [db] on Room's executor, inside a transaction when [inTransaction] is set. */
    @JvmStatic
    suspend fun performSuspending(db: RoomDatabase, block: Function1<*, *>, isReadOnly: Boolean, inTransaction: Boolean): Any? {
        @Suppress("UNCHECKED_CAST")
        val call = block as Function1<i4.a, Any?>
        return CoroutinesRoom.execute(db, inTransaction, Callable { call(i4.a(db.openHelper.writableDatabase)) })
    }
}
