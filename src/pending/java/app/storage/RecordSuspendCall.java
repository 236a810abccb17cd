/*
 * Suspension frame for OfflineCache.load that carries a frame, a name, a SyncState entry, a lock
 * and an index across suspension. invokeSuspend resumes the call with the stored cache and null
 * for the other arguments.
 */
package app.storage;

import cache.OfflineCache;
import coroutines.ContinuationBase;
import coroutines.SuspendFrame;
import sync.Lock;

public final class RecordSuspendCall extends ContinuationBase {
    public SuspendFrame frame;
    public String name;
    public SyncState entry;
    public Lock mutex;
    public int index;
    public Object result;
    public int label;
    public final OfflineCache worker;

    public RecordSuspendCall(OfflineCache worker, ContinuationBase continuation) {
        super(continuation);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        result = value;
        // Flags the continuation as resumed before re-entering the suspending call.
        label |= Integer.MIN_VALUE;
        // load is called through the class, so the cache instance has to be passed in explicitly
        // as its first argument.
        return OfflineCache.load(worker, null, null, this);
    }
}
