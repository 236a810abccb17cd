/*
 * Resume object for LocalStorage.resolveSyncPolicy. On resume, invokeSuspend stores the result,
 * sets the sign bit of label and calls resolveSyncPolicy again with a null first argument and this
 * object as its continuation.
 */
package app.storage;

public final class PendingOperationContinuation extends zk.ContinuationImpl {
    public PendingOperation operation;
    public Object result;
    public int label;
    public final LocalStorage storage;

    public PendingOperationContinuation(LocalStorage storage, zk.ContinuationImpl completion) {
        super(completion);
        this.storage = storage;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.storage.resolveSyncPolicy(null, this);
    }
}
