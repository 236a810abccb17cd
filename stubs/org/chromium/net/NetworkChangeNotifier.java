// Stand-in for Chromium's org.chromium.net.NetworkChangeNotifier (Cronet host): keeps the native notifier pointers; f is the process-wide instance init makes, d turns connectivity auto-detection on with its registration policy.
package org.chromium.net;

import java.util.ArrayList;

public class NetworkChangeNotifier {
    public final ArrayList<Long> mNativeChangeNotifiers = new ArrayList<>();

    /** The same list under the name another build reads. */
    public final ArrayList<Long> a = mNativeChangeNotifiers;

    /** The process-wide notifier (sInstance), made by init. */
    public static NetworkChangeNotifier f;

    /** Whether connectivity is watched, and the registration policy it was turned on with. */
    public boolean autoDetect;
    public app.network.NetworkTask registrationPolicy;

    public static void init() {
        if (f == null) f = new NetworkChangeNotifier();
    }

    /** setAutoDetectConnectivityStateInternal. */
    public void d(boolean shouldAutoDetect, app.network.NetworkTask policy) {
        autoDetect = shouldAutoDetect;
        registrationPolicy = shouldAutoDetect ? policy : null;
    }
}
