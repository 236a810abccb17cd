// Stand-in for WorkManager's Data (a worker's input); wraps the real one.
package jobs;

import androidx.work.Data;

public final class JobData {
    public final Data data;

    public JobData(Data data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return data.toString();
    }
}
