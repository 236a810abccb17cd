// Stand-in for WorkManager's WorkForegroundUpdater: the work spec store and the processor a worker is moved to the foreground through.
package workutil;

import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkSpecDao;

import workdata.WorkRecord;
import workruntime.ForegroundProcessor;

public class ForegroundUpdater {
    /** WorkSpecDao.getWorkSpec, answered from the real DAO. */
    public static final class SpecSource {
        private final WorkSpecDao dao;

        public SpecSource(WorkSpecDao dao) {
            this.dao = dao;
        }

        public WorkRecord getWorkSpec(String id) {
            WorkSpec spec = dao.getWorkSpec(id);
            return spec == null ? null : new WorkRecord(spec);
        }
    }

    public final SpecSource workSpecDao;
    public final ForegroundProcessor processor;

    public ForegroundUpdater(WorkSpecDao dao, ForegroundProcessor processor) {
        this.workSpecDao = new SpecSource(dao);
        this.processor = processor;
    }
}
