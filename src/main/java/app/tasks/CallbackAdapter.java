/*
 * Adapts framework database lifecycle callbacks to a ConnectionManager. Each callback wraps the
 * FrameworkDatabase it receives in a new DriverConnection and passes that to the session. Create
 * goes to onCreate, upgrade and downgrade both go to onMigrate, and open goes to onOpen before the
 * raw database is recorded on the session.
 */
package app.tasks;

import driver.DriverConnection;
import framework.FrameworkDatabase;

public final class CallbackAdapter extends OpenHelperCallback {
    public final ConnectionManager session;

    public CallbackAdapter(ConnectionManager session, int version) {
        super(version, 2);
        this.session = session;
    }

    @Override
    public final void onCreate(FrameworkDatabase database) {
        DriverConnection connection = new DriverConnection(database);
        this.session.onCreate(connection);
    }

    @Override
    public final void onDowngrade(FrameworkDatabase database, int oldVersion, int newVersion) {
        // Downgrades reuse the upgrade path, so onMigrate may receive versions in either order,
        // for example 5 then 3.
        onUpgrade(database, oldVersion, newVersion);
    }

    @Override
    public final void onOpen(FrameworkDatabase database) {
        DriverConnection connection = new DriverConnection(database);
        ConnectionManager session = this.session;
        session.onOpen(connection);
        // This is set only after session.onOpen returns; if onOpen throws, session.database keeps
        // its previous value.
        session.database = database;
    }

    @Override
    public final void onUpgrade(FrameworkDatabase database, int oldVersion, int newVersion) {
        DriverConnection connection = new DriverConnection(database);
        this.session.onMigrate(connection, oldVersion, newVersion);
    }
}
