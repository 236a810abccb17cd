/*
 * Holds a suspended SyncWorker.syncPending call across its suspension points. Its fields keep the
 * iterators, counters, sets and maps that the call works through, along with any caught
 * ApiException. invokeSuspend records the incoming value, marks the label, and re-enters
 * syncPending on the worker bound at construction.
 */
package app.storage;

import app.host.ApiClient;
import app.http.call.ApiException;
import com.welrania.app.core.storage.SyncWorker;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import coroutines.ContinuationBase;
import runtime.SessionHandle;

public final class SyncWorkerSuspendCall extends ContinuationBase {
    public Object input;
    public String currentKey;
    public Iterator keyIterator;
    public Object response;
    public ApiException error;
    public Iterator entryIterator;
    public long totalBytes;
    public int pageIndex;
    public int batchSize;
    public int retryCount;
    public Object result;
    public int label;
    public ApiClient client;
    public Session store;
    public Set updatedIds;
    public SessionHandle session;
    public List records;
    public Set pendingKeys;
    public Map grouped;
    public Set seenKeys;
    public Map lookup;
    public Object pendingValue;
    public Iterator recordIterator;
    public Object pendingRecord;
    public Object lastValue;
    /**
     * This is the instance whose syncPending is resumed; it is fixed by the constructor and never
     * reassigned.
     */
    public final SyncWorker worker;

    public SyncWorkerSuspendCall(SyncWorker worker, ContinuationBase continuation) {
        super(continuation);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        result = value;
        // Flags the continuation as resumed before re-entering the suspending call.
        label |= Integer.MIN_VALUE;
        // The frame is the only argument, so any progress the call needs after resuming has to be
        // kept in the fields above.
        return worker.syncPending(this);
    }
}
