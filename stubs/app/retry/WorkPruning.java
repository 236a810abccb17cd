// Stand-in for a copy of WorkManager's prune threshold (finished work is kept at least one day).
package app.retry;

import java.util.concurrent.TimeUnit;

public final class WorkPruning {
    public static final long thresholdMillis = TimeUnit.DAYS.toMillis(1);

    private WorkPruning() {}
}
