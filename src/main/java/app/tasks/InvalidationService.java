/*
 * Binder interface for telling the service which tables a given client id invalidated; DESCRIPTOR
 * replaces '$' with '.'.
 */
package app.tasks;

import android.os.IInterface;

public interface InvalidationService extends IInterface {
    static final String DESCRIPTOR = "androidx$room$IMultiInstanceInvalidationService".replace('$', '.');

    public abstract void notifyTables(int clientId, String[] invalidatedTables);
}
