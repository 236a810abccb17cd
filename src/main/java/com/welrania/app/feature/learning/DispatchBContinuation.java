/*
 * Stores the result, label, module and tag that PlayerEventHandler.emitSnapshot keeps in this
 * object.
 */
package com.welrania.app.feature.learning;

public final class DispatchBContinuation extends ah.c_2 {
    public Object result;
    public int label;
    public AppModule module;
    public String tag;
    public final PlayerEventHandler owner;

    public DispatchBContinuation(PlayerEventHandler playerEventHandler, yg.c_2 continuation) {
        super(continuation);
        this.owner = playerEventHandler;
    }

    @Override
    public final Object r(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Like the session variant, this keeps the lower bits of label and then calls emitSnapshot
        // again with this object.
        return this.owner.emitSnapshot(this);
    }
}
