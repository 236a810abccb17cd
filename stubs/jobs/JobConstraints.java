// Stand-in for WorkManager's Constraints; builds the real one. The network type is R8's unboxed NetworkType (ordinal + 1).
package jobs;

import androidx.work.Constraints;

import java.util.Set;

import network.NetworkSpec;

public final class JobConstraints {
    public final NetworkSpec networkSpec;
    public final Constraints constraints;

    public JobConstraints(NetworkSpec networkSpec, int requiredNetworkType, boolean requiresCharging, boolean requiresDeviceIdle,
                          boolean requiresBatteryNotLow, boolean requiresStorageNotLow, long contentTriggerUpdateDelayMillis,
                          long contentTriggerMaxDelayMillis, Set<Constraints.ContentUriTrigger> contentUriTriggers) {
        this.networkSpec = networkSpec;
        this.constraints = z4.d_2.build(requiredNetworkType, requiresCharging, requiresDeviceIdle, requiresBatteryNotLow,
            requiresStorageNotLow, contentTriggerUpdateDelayMillis, contentTriggerMaxDelayMillis, contentUriTriggers);
    }

    @Override
    public String toString() {
        return constraints.toString();
    }
}
