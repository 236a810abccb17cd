// Stand-in for an obfuscated copy of WorkManager's Constraints; builds the real one. The network type is R8's unboxed NetworkType (ordinal + 1).
package z4;

import android.os.Build;

import androidx.work.Constraints;
import androidx.work.NetworkType;

import java.time.Duration;
import java.util.Set;

/**
 * Builds WorkManager's Constraints from unboxed fields, but the stored network request never
 * reaches the built Constraints, unlike WorkManager's, which carries one; below API 23 the idle
 * flag and below API 24 the content triggers are dropped, where the real Builder would still
 * record them.
 */
public final class d_2 {
    public final j5.g_2 networkRequest;
    public final Constraints constraints;

    public d_2(j5.g_2 networkRequest, int requiredNetworkType, boolean requiresCharging, boolean requiresDeviceIdle,
               boolean requiresBatteryNotLow, boolean requiresStorageNotLow, long contentTriggerUpdateDelayMillis,
               long contentTriggerMaxDelayMillis, Set contentUriTriggers) {
        this.networkRequest = networkRequest;
        this.constraints = build(requiredNetworkType, requiresCharging, requiresDeviceIdle, requiresBatteryNotLow,
            requiresStorageNotLow, contentTriggerUpdateDelayMillis, contentTriggerMaxDelayMillis, contentUriTriggers);
    }

    /** The real Constraints from the build's unboxed fields (jobs.JobConstraints, the other build's name, builds them here too). */
    public static Constraints build(int requiredNetworkType, boolean requiresCharging, boolean requiresDeviceIdle,
                                    boolean requiresBatteryNotLow, boolean requiresStorageNotLow, long contentTriggerUpdateDelayMillis,
                                    long contentTriggerMaxDelayMillis, Set contentUriTriggers) {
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
            for (Object trigger : contentUriTriggers) {
                Constraints.ContentUriTrigger uriTrigger = (Constraints.ContentUriTrigger) trigger;
                builder.addContentUriTrigger(uriTrigger.getUri(), uriTrigger.isTriggeredForDescendants());
            }
        }
        return builder.build();
    }
}
