// Stand-in for Room's RoomConnectionManager: runs create, migrate and open through Room's RoomOpenHelper and keeps the opened database.
package app.tasks;

import androidx.room.RoomOpenHelper;

import framework.FrameworkDatabase;

public class ConnectionManager {
    public final RoomOpenHelper openHelper;
    public FrameworkDatabase database;

    public ConnectionManager(RoomOpenHelper openHelper) {
        this.openHelper = openHelper;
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
