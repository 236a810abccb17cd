/*
 * Resume object for CacheRunner.runSyncStep. invokeSuspend saves the result, sets the sign bit of
 * label and re-enters runSyncStep with the runner, two null arguments and this object, whose
 * fields hold a block, a key, a SyncState and a step.
 */
package app.storage;

public final class SyncStepContinuation extends zk.ContinuationImpl {
    public zk.SuspendLambda block;
    public String key;
    public SyncState state;
    public ro.a_2 mutex;
    public int step;
    public Object result;
    public int label;
    public final app.dispatch.CacheRunner runner;

    public SyncStepContinuation(app.dispatch.CacheRunner runner, zk.ContinuationImpl completion) {
        super(completion);
        this.runner = runner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return app.dispatch.CacheRunner.runSyncStep(this.runner, null, null, this);
    }
}
