// Stand-in for an obfuscated Play services status-callback binder (host): the reply's status code completes the task source.
package com.google.android.gms.internal.measurement;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.common.api.Status;

import dd.TaskSource;
import hc.ApiError;

/**
 * Completes the task source from transaction 1: a status code of zero or less succeeds, a higher
 * one fails with that status.
 */
public class dd_2 extends Binder implements IInterface {
    public static final String DESCRIPTOR = "com.google.android.gms.common.api.internal.IStatusCallback";
    private final TaskSource source;

    public dd_2(TaskSource source) {
        this.source = source;
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        if (code != 1) {
            return false;
        }
        data.enforceInterface(DESCRIPTOR);
        int statusCode = data.readInt();
        if (statusCode <= 0) {
            source.succeed(null);
        } else {
            source.fail(new ApiError(new Status(statusCode)));
        }
        return true;
    }
}
