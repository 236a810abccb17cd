// Stand-in for an obfuscated Play services measurement client (host): holds the bound service binder and gives its proxy.
package com.google.android.gms.internal.measurement;

import android.os.IBinder;
import android.os.IInterface;

import jc.ServiceClient;

public class gd_2 implements ServiceClient {
    private final IBinder binder;

    public gd_2(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public IInterface remoteService() {
        return new fd_2(binder);
    }
}
