// Stand-in for Media3 NetworkTypeObserver's Api31 helper: tells 5G non-standalone (10) from 4G (5) through the telephony display info.
package media;

import android.content.Context;
import android.telephony.TelephonyCallback;
import android.telephony.TelephonyDisplayInfo;
import android.telephony.TelephonyManager;

public final class ConnectivityHelper {
    private ConnectivityHelper() {}

    public static void register(Context context, NetworkMonitor monitor) {
        try {
            TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (telephony == null) {
                monitor.update(5);
                return;
            }
            final class DisplayInfoCallback extends TelephonyCallback implements TelephonyCallback.DisplayInfoListener {
                @Override
                public void onDisplayInfoChanged(TelephonyDisplayInfo info) {
                    int override = info.getOverrideNetworkType();
                    boolean nr = override == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA
                            || override == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_ADVANCED;
                    monitor.update(nr ? 10 : 5);
                    // Unregisters once the first display info arrives, whereas Media3 unregisters
                    // right after registering.
                    telephony.unregisterTelephonyCallback(this);
                }
            }
            telephony.registerTelephonyCallback(context.getMainExecutor(), new DisplayInfoCallback());
        } catch (RuntimeException e) {
            monitor.update(5);
        }
    }
}
