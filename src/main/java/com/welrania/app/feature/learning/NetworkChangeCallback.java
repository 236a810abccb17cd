/*
 * Forwards network availability, loss and capability changes to one callback,
 * networkMonitor.onChange on the module's graph, without passing on which network changed.
 */
package com.welrania.app.feature.learning;

import android.net.Network;

import focus.FocusCallback;

public final class NetworkChangeCallback extends android.net.ConnectivityManager.NetworkCallback {
  @Override public final void onAvailable(Network network) {
    // The callback is read on every event and skipped when null, so setting or clearing onChange
    // takes effect at the next network change without re-registering this object.
    FocusCallback callback = this.appModule.graph.networkMonitor.onChange;
    if (callback != null) {
      callback.invoke();
    }
  }

    public final AppModule appModule;
    public NetworkChangeCallback(AppModule module) {
        this.appModule = module;
    }

    @Override public final void onLost(Network network) {
                FocusCallback callback = this.appModule.graph.networkMonitor.onChange;
                if (callback != null) {
                    callback.invoke();
                }
            }

            @Override public final void onCapabilitiesChanged(Network network, android.net.NetworkCapabilities networkCapabilities) {
                FocusCallback callback = this.appModule.graph.networkMonitor.onChange;
                if (callback != null) {
                    callback.invoke();
                }
            }
        }
