/*
 * Fields hold SyncWorker.scheduleRetry's working values (client, session, pending operation, JSON
 * element, text and numbers) between calls, while result and label carry its resumption state.
 */
package app.storage;

import com.welrania.app.core.storage.SyncWorker;
import app.host.ApiClient;
import xo.JsonElement;
import zk.ContinuationImpl;

/* Suspend state of SyncWorker.scheduleRetry. */
public final class SyncWorkerContinuation2 extends ContinuationImpl {
    public ApiClient apiClient;
    public Session session;
    public jl.s longRef;
    public PendingOperation operation;
    public JsonElement element;
    public String text;
    public int intValue;
    public long firstLong;
    public long secondLong;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Sets label's sign bit, then calls scheduleRetry again with this object and null or zero
        // for every other argument.
        this.label |= Integer.MIN_VALUE;
        return SyncWorker.scheduleRetry(null, null, null, null, null, 0, null, 0L, this);
    }

    public SyncWorkerContinuation2(xk.Continuation continuation) {
        super(continuation);
    }
}
