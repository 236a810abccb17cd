// Stand-in for Room's RoomOpenDelegate under another name (identity hash, version, legacy hash), run through a1.g_2 and Room's RoomOpenHelper.
package app.dispatch;

import app.tasks.ValidationResult;
import connection.SqlConnection;

public abstract class EventTriple extends a1.g_2 {
    public EventTriple(String identityHash, int version, String legacyIdentityHash) {
        super(identityHash, version, legacyIdentityHash);
    }

    public abstract void createTables(SqlConnection connection);

    public abstract void dropTables(SqlConnection connection);

    public abstract void onCreate(SqlConnection connection);

    public abstract void onOpen(SqlConnection connection);

    public abstract void beforeMigration(SqlConnection connection);

    public abstract void afterMigration(SqlConnection connection);

    public abstract ValidationResult validate(SqlConnection connection);

    @Override
    public final void a(i4.a connection) {
        createTables(SqlConnection.of(connection));
    }

    @Override
    public final void c(i4.a connection) {
        dropTables(SqlConnection.of(connection));
    }

    @Override
    public final void r(i4.a connection) {
        onCreate(SqlConnection.of(connection));
    }

    @Override
    public final void s(i4.a connection) {
        onOpen(SqlConnection.of(connection));
    }

    @Override
    public final void t(i4.a connection) {
        afterMigration(SqlConnection.of(connection));
    }

    @Override
    public final void u(i4.a connection) {
        beforeMigration(SqlConnection.of(connection));
    }

    @Override
    public final a4.l0_2 v(i4.a connection) {
        return validate(SqlConnection.of(connection));
    }
}
