// Stand-in for WorkManager's WorkSpecDao implementation: the real DAO and the database it queries.
package app.model;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkSpecDao;

import app.db.LearningEventFlow;

public class WorkSpecStore {
    public final WorkSpecDao real;
    public final LearningEventFlow database;

    public WorkSpecStore(WorkDatabase workDatabase) {
        this.real = workDatabase.workSpecDao();
        this.database = new LearningEventFlow(workDatabase);
    }
}
