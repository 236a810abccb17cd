/*
 * Holds the saved locals and resume point of a suspended SyncWorker.sendOperation call. When
 * resumed, invokeSuspend stores the incoming value and calls sendOperation again, passing null and
 * zero for every argument except this frame.
 */
package app.storage;

import app.host.ApiClient;
import com.welrania.app.core.storage.SyncWorker;

import async.Resumable;
import coroutines.ContinuationBase;
import json.JsonTree;
import runtime.SessionHandle;

public final class SyncSuspendCall extends ContinuationBase {
    public ApiClient client;
    public Session store;
    public SessionHandle session;
    public PendingOperation request;
    public JsonTree syncKey;
    public String cursor;
    public int page;
    public long startTime;
    public long endTime;
    public Object result;
    public int label;

    public SyncSuspendCall(Resumable continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        // Stores the resumed value on the frame, where the re-entered call can read it.
        result = value;
        // Flags the continuation as resumed before re-entering the suspending call.
        label |= Integer.MIN_VALUE;
        return SyncWorker.sendOperation(null, null, null, null, null, 0, null, 0L, this);
    }
}
