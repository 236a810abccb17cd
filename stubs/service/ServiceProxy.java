// Stand-in for a Play services service binder proxy (Google Play services host).
package service;

import android.os.IBinder;

public class ServiceProxy extends com.google.android.gms.internal.measurement.g7_2 {
    public ServiceProxy(IBinder remote, String descriptor) {
        super(remote, descriptor, 0);
    }
}
