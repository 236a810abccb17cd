/*
 * Keeps the state of RecordStore.loadRecordsInBatches between suspensions, including counters, the
 * item collection and its iterator, the current batch, timing values, a retry count, the step in
 * progress and the request and response buffers. p stores the incoming result and sets the sign
 * bit of flags while keeping its lower bits. It then re-enters loadRecordsInBatches with null
 * items and itself as the continuation.
 */
package app.storage;

import java.io.ByteArrayOutputStream;
import java.util.Collection;
import java.util.Iterator;

public final class SyncContinuation extends zk.c_2 {
    public int count;
    public Collection items;
    public int index;
    public Iterator iterator;
    public Collection batch;
    public long startTime;
    public long deadline;
    public int retries;
    public RecordHead step;
    public RecordStore store;
    public final RecordStore syncer;
    public ByteArrayOutputStream requestBuffer;
    public ByteArrayOutputStream responseBuffer;

    public int flags;
    public Object result;

    public SyncContinuation(RecordStore recordStore, xk.c_2 continuation) {
        super(continuation);
        this.syncer = recordStore;
    }

    @Override
    public final Object p(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        return RecordStore.loadRecordsInBatches(this.syncer, null, this);
    }
}
