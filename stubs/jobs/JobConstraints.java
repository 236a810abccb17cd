// Stand-in for WorkManager's Constraints; builds the real one. The network type is R8's unboxed NetworkType (ordinal + 1).
package jobs;

import android.os.Build;

import androidx.work.Constraints;
import androidx.work.NetworkType;

import java.time.Duration;
import java.util.Set;

import network.NetworkSpec;

public final class JobConstraints {
    public final NetworkSpec networkSpec;
    public final Constraints constraints;

    public JobConstraints(NetworkSpec networkSpec, int requiredNetworkType, boolean requiresCharging, boolean requiresDeviceIdle,
                          boolean requiresBatteryNotLow, boolean requiresStorageNotLow, long contentTriggerUpdateDelayMillis,
                          long contentTriggerMaxDelayMillis, Set<Constraints.ContentUriTrigger> contentUriTriggers) {
        this.networkSpec = networkSpec;
        Constraints.Builder builder = new Constraints.Builder()
            .setRequiredNetworkType(NetworkType.values()[requiredNetworkType - 1])
            .setRequiresCharging(requiresCharging)
            .setRequiresBatteryNotLow(requiresBatteryNotLow)
            .setRequiresStorageNotLow(requiresStorageNotLow);
        if (Build.VERSION.SDK_INT >= 23) {
            builder.setRequiresDeviceIdle(requiresDeviceIdle);
        }
        if (Build.VERSION.SDK_INT >= 24) {
            if (contentTriggerUpdateDelayMillis >= 0) {
                builder.setTriggerContentUpdateDelay(Duration.ofMillis(contentTriggerUpdateDelayMillis));
            }
            if (contentTriggerMaxDelayMillis >= 0) {
                builder.setTriggerContentMaxDelay(Duration.ofMillis(contentTriggerMaxDelayMillis));
            }
            for (Constraints.ContentUriTrigger trigger : contentUriTriggers) {
                builder.addContentUriTrigger(trigger.getUri(), trigger.isTriggeredForDescendants());
            }
        }
        this.constraints = builder.build();
    }

    @Override
    public String toString() {
        return constraints.toString();
    }
}
