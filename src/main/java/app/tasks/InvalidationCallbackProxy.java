/*
 * Client-side Binder proxy that writes invalidated table names into a parcel and sends them to the
 * remote object.
 */
package app.tasks;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class InvalidationCallbackProxy implements InvalidationCallback {

  public IBinder remote;

  @Override
  public final IBinder asBinder() {
    return remote;
  }

  @Override
  public final void onTablesInvalidated(String[] invalidatedTables) throws RemoteException {
    
    Parcel parcel = Parcel.obtain();
    try {
      parcel.writeInterfaceToken(DESCRIPTOR);
      parcel.writeStringArray(invalidatedTables);
      // Code 1 with flag 1, IBinder.FLAG_ONEWAY, and no reply parcel, so the call does not wait
      // for the remote side; the parcel is recycled even if transact throws.
      remote.transact(1, parcel, null, 1);
    } finally {
      parcel.recycle();
    }
  }
}
