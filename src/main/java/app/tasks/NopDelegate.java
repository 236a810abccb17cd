/*
 * Supplies an EventTriple that carries an identity hash, a version and a legacy hash but performs
 * no schema work. Every override throws IllegalStateException: table creation and dropping, create
 * and open, the two migration hooks, and validation. This lets the three values travel wherever an
 * EventTriple is required, while any real call fails at once.
 */
package app.tasks;

import app.dispatch.EventTriple;
import connection.SqlConnection;
import jh.Intrinsics;

public final class NopDelegate extends EventTriple {
    public NopDelegate(String identityHash, int version, String legacyHash) {
        // The three values go to the base class unchanged, and this class adds no state of its
        // own.
        super(identityHash, version, legacyHash);
    }

    @Override
    public final void createTables(SqlConnection connection) {
        Intrinsics.f("connection", connection);
        throw new IllegalStateException("NOP delegate should never be called");
    }

    @Override
    public final void dropTables(SqlConnection connection) {
        Intrinsics.f("connection", connection);
        throw new IllegalStateException("NOP delegate should never be called");
    }

    @Override
    public final void onCreate(SqlConnection connection) {
        Intrinsics.f("connection", connection);
        throw new IllegalStateException("NOP delegate should never be called");
    }

    @Override
    public final void onOpen(SqlConnection connection) {
        Intrinsics.f("connection", connection);
        throw new IllegalStateException("NOP delegate should never be called");
    }

    @Override
    public final void beforeMigration(SqlConnection connection) {
        Intrinsics.f("connection", connection);
        throw new IllegalStateException("NOP delegate should never be called");
    }

    @Override
    public final void afterMigration(SqlConnection connection) {
        Intrinsics.f("connection", connection);
        throw new IllegalStateException("NOP delegate should never be called");
    }

    @Override
    public final ValidationResult validate(SqlConnection connection) {
        Intrinsics.f("connection", connection);
        throw new IllegalStateException("NOP delegate should never be called");
    }
}
