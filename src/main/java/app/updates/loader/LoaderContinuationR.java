/*
 * Keeps an h8.o_2 value, the database, a LoadState, the last resumed value and a label for
 * CacheKeyRef.b. p stores the value, sets bit 31 of label and calls b with eight nulls and itself.
 */
package app.updates.loader;

import expo.modules.updates.db.UpdatesDatabase;

public final class LoaderContinuationR extends zk.c_2 {
    public h8.o_2 classRef;
    public UpdatesDatabase database;
    public LoadState state;
    public Object result;
    public int label;
    public final CacheKeyRef owner;

    public LoaderContinuationR(CacheKeyRef cacheKeyRef, zk.c_2 continuation) {
        super(continuation);
        this.owner = cacheKeyRef;
    }

    @Override
    public final Object p(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.b(null, null, null, null, null, null, null, null, this);
    }
}
