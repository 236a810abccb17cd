// Stand-in for Room's RoomDatabase under another name (a4.e0 is the real one), with the newer Room's close parts: scope (coroutineScope), connectionManager, closeInternal.
package app.tasks;

import androidx.room.DatabaseConfiguration;

public abstract class Database extends a4.e0 {
    /** The database's coroutine scope; set up when Room configures the database. */
    public nk.d_2 scope;
    /** The connection manager over the open helper; set up when Room configures the database. */
    public ConnectionManager connectionManager;

    @Override
    public void init(DatabaseConfiguration configuration) {
        super.init(configuration);
        scope = ik.z_2.b(kotlinx.coroutines.SupervisorKt.SupervisorJob(null).plus(kotlinx.coroutines.Dispatchers.getIO()));
        connectionManager = new ConnectionManager(getOpenHelper(), null);
    }

    /** The steps before the connections close: the invalidation tracker stops. */
    public void closeInternal() {
        getInvalidationTracker().stopMultiInstanceInvalidation$room_runtime_release();
    }
}
