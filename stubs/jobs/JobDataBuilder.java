// Stand-in for WorkManager's Data.Builder; hands on to the real one.
package jobs;

import androidx.work.Data;

public final class JobDataBuilder {
    private final Data.Builder builder = new Data.Builder();

    public JobDataBuilder() {
    }

    public JobDataBuilder put(String key, Object value) {
        builder.put(key, value);
        return this;
    }

    public JobData build() {
        return new JobData(builder.build());
    }
}
