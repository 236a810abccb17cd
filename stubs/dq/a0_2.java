// Stand-in for Glide's FrameworkConnectivityMonitor network callback: an available or lost default network is told, on the main thread, to the monitor.
package dq;

import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Handler;
import android.os.Looper;

import app.measurement.x0_2;

public final class a0_2 extends ConnectivityManager.NetworkCallback {
    private final x0_2 monitor;
    private final Handler main = new Handler(Looper.getMainLooper());

    public a0_2(x0_2 monitor) {
        this.monitor = monitor;
    }

    @Override
    public void onAvailable(Network network) {
        main.post(() -> monitor.onConnectivityChange(true));
    }

    @Override
    public void onLost(Network network) {
        main.post(() -> monitor.onConnectivityChange(false));
    }
}
