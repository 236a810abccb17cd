// Stand-in for Chromium's ProxyChangeListener: watches PROXY_CHANGE broadcasts on its looper and keeps the current proxy host and port.
package org.chromium.net;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.ProxyInfo;
import android.os.Handler;
import android.os.Looper;

public class ProxyChangeListener {
    public final Looper mLooper;
    public final Handler mHandler;
    private final ConnectivityManager connectivity;
    public volatile String host;
    public volatile int port;

    public ProxyChangeListener(ConnectivityManager connectivity) {
        this.mLooper = Looper.myLooper();
        this.mHandler = new Handler(mLooper);
        this.connectivity = connectivity;
    }

    /** Reads the default proxy from the connectivity service after a PROXY_CHANGE broadcast. */
    public void proxySettingsChanged(Intent intent) {
        ProxyInfo info = connectivity == null ? null : connectivity.getDefaultProxy();
        host = info == null ? null : info.getHost();
        port = info == null ? 0 : info.getPort();
    }
}
