/*
 * Resume object for SyncWorker.doWork. Its public fields include scopes, operations, synced and
 * failed ids, responses, iterators, counters and a start time. invokeSuspend saves the result,
 * sets the sign bit of label and calls doWork again with this object.
 */
package app.storage;

import com.welrania.app.core.storage.SyncWorker;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class SyncWorkerContinuation extends zk.ContinuationImpl {
    public app.host.ApiClient apiClient;
    public Session context;
    public Set scopes;
    public jl.s counter;
    public List operations;
    public Set syncedIds;
    public Map responses;
    public Set failedIds;
    public Map records;
    public Object current;
    public Iterator iterator;
    public Object scope;
    public Object operation;
    public Object payload;
    public Object request;
    public Object response;
    public PendingOperation item;
    public Iterator itemIterator;
    public long startedAt;
    public int index;
    public int count;
    public int attempt;
    public Object result;
    public int label;
    public final SyncWorker worker;

    public SyncWorkerContinuation(SyncWorker worker, zk.ContinuationImpl completion) {
        super(completion);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.worker.doWork(this);
    }
}
