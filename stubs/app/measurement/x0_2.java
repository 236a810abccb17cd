// Stand-in for an obfuscated merged class: a receiver of double values (m) that keeps the latest one; built with kind 10, androidx.browser's CustomTabsIntent.Builder (c = build); built with a ConnectivityManager supplier, Glide's FrameworkConnectivityMonitor (C = isConnected, D = the supplier, E = its network callback).
package app.measurement;

import androidx.browser.customtabs.CustomTabsIntent;

import app.util3.o0_2;

public class x0_2 {
    public volatile ik.n_2 latest;
    private final int kind;

    public x0_2() {
        this.kind = 0;
    }

    public x0_2(int kind) {
        this.kind = kind;
    }

    public volatile boolean C;
    public Object D;
    public Object E;
    private app.runtime.ConnectivityListener listener;

    public x0_2(com.google.android.gms.internal.measurement.xf_2 connectivityManager, app.runtime.ConnectivityListener listener) {
        this.kind = 0;
        this.D = connectivityManager;
        this.listener = listener;
        this.E = new dq.a0_2(this);
    }

    /** A changed connectivity state is told to the listener. */
    public void onConnectivityChange(boolean connected) {
        boolean was = C;
        C = connected;
        if (was != connected) {
            listener.onConnectivityChanged(connected);
        }
    }

    public void m(ik.n_2 value) {
        this.latest = value;
    }

    /** build: a Custom Tabs intent with default settings (kind 10). */
    public o0_2 c() {
        if (kind != 10) {
            throw new IllegalStateException("x0_2 kind " + kind + " builds no Custom Tabs intent");
        }
        return new o0_2(new CustomTabsIntent.Builder().build());
    }
}
