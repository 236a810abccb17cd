// Stand-in for Room's RoomConnectionManager: runs create, migrate and open through Room's RoomOpenHelper and keeps the opened database; helper is the open helper a database closes, resource an optional extra to close.
package app.tasks;

import androidx.room.RoomOpenHelper;

import framework.FrameworkDatabase;

public class ConnectionManager {
    public final RoomOpenHelper openHelper;
    public FrameworkDatabase database;
    public final androidx.sqlite.db.SupportSQLiteOpenHelper helper;
    public final java.io.Closeable resource;

    public ConnectionManager(RoomOpenHelper openHelper) {
        this.openHelper = openHelper;
        this.helper = null;
        this.resource = null;
    }

    /** The connection manager of a configured database: its open helper and an optional extra resource. */
    public ConnectionManager(androidx.sqlite.db.SupportSQLiteOpenHelper helper, java.io.Closeable resource) {
        this.openHelper = null;
        this.helper = helper;
        this.resource = resource;
    }

    public void onCreate(i4.a connection) {
        openHelper.onCreate(connection.db);
    }

    public void onMigrate(i4.a connection, int oldVersion, int newVersion) {
        openHelper.onUpgrade(connection.db, oldVersion, newVersion);
    }

    public void onOpen(i4.a connection) {
        openHelper.onOpen(connection.db);
    }
}
