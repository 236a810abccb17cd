// Stand-in for an obfuscated copy of WorkManager's Constraints (network request, network type as ordinal + 1, charging, idle, battery not low, storage not low, trigger delays, content triggers); constraints is the real value.
package h5;

import androidx.work.Constraints;
import androidx.work.NetworkType;

import java.util.Set;
import java.util.concurrent.TimeUnit;

public final class d_2 {
    public final Constraints constraints;

    public d_2(r5.f_2 networkRequest, int networkType, boolean requiresCharging, boolean requiresDeviceIdle,
            boolean requiresBatteryNotLow, boolean requiresStorageNotLow, long contentTriggerUpdateDelayMillis,
            long contentTriggerMaxDelayMillis, Set contentUriTriggers) {
        Constraints.Builder builder = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.values()[networkType - 1])
                .setRequiresCharging(requiresCharging)
                .setRequiresBatteryNotLow(requiresBatteryNotLow)
                .setRequiresStorageNotLow(requiresStorageNotLow);
        if (android.os.Build.VERSION.SDK_INT >= 23) {
            builder.setRequiresDeviceIdle(requiresDeviceIdle);
        }
        if (android.os.Build.VERSION.SDK_INT >= 24) {
            if (contentTriggerUpdateDelayMillis >= 0) {
                builder.setTriggerContentUpdateDelay(contentTriggerUpdateDelayMillis, TimeUnit.MILLISECONDS);
            }
            if (contentTriggerMaxDelayMillis >= 0) {
                builder.setTriggerContentMaxDelay(contentTriggerMaxDelayMillis, TimeUnit.MILLISECONDS);
            }
        }
        this.constraints = builder.build();
    }
}
