// Stand-in for Room's SupportSQLiteConnection: an SQLite connection (i4.a) over the framework database.
package driver;

import framework.FrameworkDatabase;

public class DriverConnection extends i4.a {
    public DriverConnection(FrameworkDatabase database) {
        super(database.db);
    }
}
