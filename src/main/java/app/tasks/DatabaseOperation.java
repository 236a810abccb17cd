/*
 * Holds one of two database actions, chosen by type and applied by applyTo. Type 0 runs a
 * DatabaseCallback against the Database. Type 1 carries a Clock and prunes old work rows. Each
 * constructor fixes both type and payload, so the cast in each branch of applyTo matches what was
 * stored.
 */
package app.tasks;

import app.retry.WorkPruning;
import clock.Clock;
import database.Database;
import jh.Intrinsics;

public final class DatabaseOperation {

    public final Object payload;
    public final int type;

    public DatabaseOperation(DatabaseCallback callback) {
        this.type = 0;
        this.payload = callback;
    }

    public final void applyTo(Database db) {
        switch (this.type) {
            case 0:
                Intrinsics.f("db", db);
                ((DatabaseCallback) this.payload).apply(db);
                return;
            default:
                Intrinsics.f("db", db);
                // The delete is marked successful only after execSQL returns, and endTransaction
                // runs in finally whether or not the statement threw.
                db.beginTransaction();
                // The cutoff is the current wall-clock time minus WorkPruning.thresholdMillis:
                // with now at 1,000,000 and a threshold of 100,000, rows whose last_enqueue_time
                // plus minimum_retention_duration is below 900,000 are eligible.
                try {
                    ((Clock) this.payload).getClass();
                    // Prunes old work in states 2, 3 and 5 that no work outside those states still depends on.
                    db.execSQL("DELETE FROM workspec WHERE state IN (2, 3, 5) AND (last_enqueue_time + minimum_retention_duration) < "
                            + (System.currentTimeMillis() - WorkPruning.thresholdMillis)
                            + " AND (SELECT COUNT(*)=0 FROM dependency WHERE     prerequisite_id=id AND     work_spec_id NOT IN         (SELECT id FROM workspec WHERE state IN (2, 3, 5)))");
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                return;
        }
    }

    public DatabaseOperation(Clock clock) {
        this.type = 1;
        Intrinsics.f("clock", clock);
        this.payload = clock;
    }
}
