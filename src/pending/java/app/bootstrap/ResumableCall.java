/*
 * Continuation for KotlinSyncFlowInfo.performSync. On resume it stores the incoming result, sets
 * the high bit of state, and re-enters performSync with itself.
 */
package app.bootstrap;

public final class ResumableCall extends ah.c_2 {
    public Object result;
    public int state;
    public final KotlinSyncFlowInfo owner;

    public ResumableCall(KotlinSyncFlowInfo kotlinSyncFlowInfo, yg.c_2 continuation) {
        super(continuation);
        this.owner = kotlinSyncFlowInfo;
    }

    @Override
    public final Object r(Object obj) {
        this.result = obj;
        // Flag that the call is being resumed.
        this.state |= Integer.MIN_VALUE;
        return this.owner.performSync(null, this);
    }
}
