// Stand-in for Glide's SingletonConnectivityReceiver supplier of the ConnectivityManager (a GlideSupplier over the context's system service).
package app.runtime;

import android.content.Context;
import android.net.ConnectivityManager;

public final class ConnectivityManagerSupplier implements t6.g_2 {
    private final Context context;

    public ConnectivityManagerSupplier(Context context) {
        this.context = context;
    }

    @Override
    public Object get() {
        return context.getSystemService(ConnectivityManager.class);
    }
}
