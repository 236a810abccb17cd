// Stand-in for a merged Chromium runnable; kind 26 hands a PROXY_CHANGE intent to its ProxyChangeListener.
package proxy;

import android.content.Intent;

import org.chromium.net.ProxyChangeListener;

public final class ProxyTask implements Runnable {
    public final int kind;
    public ProxyChangeListener listener;
    public Intent intent;

    public ProxyTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        listener.proxySettingsChanged(intent);
    }
}
