/*
 * Binder interface that delivers invalidated table names across processes; DESCRIPTOR replaces
 * each '$' with '.'.
 */
package app.tasks;

import android.os.IInterface;
import android.os.RemoteException;

public interface InvalidationCallback extends IInterface {
    public static final String DESCRIPTOR = "androidx$room$IMultiInstanceInvalidationCallback".replace('$', '.');
    
    public abstract void onTablesInvalidated(String[] invalidatedTables) throws RemoteException;
}
