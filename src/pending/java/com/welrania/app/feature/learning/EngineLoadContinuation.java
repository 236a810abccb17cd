/*
 * Continuation object for SessionSnapshotter.emitSessionSnapshot: p stores the value it is resumed
 * with, sets the top bit of label and calls emitSessionSnapshot again with this same object, which
 * carries L$0, L$1 and label between calls.
 */
package com.welrania.app.feature.learning;

public final class EngineLoadContinuation extends zk.c_2 {
    public AppModule L$0;
    public String L$1;
    public int label;
    public Object result;
    public final SessionSnapshotter this$0;

    public EngineLoadContinuation(SessionSnapshotter sessionSnapshotter, xk.c_2 continuation) {
        super(continuation);
        this.this$0 = sessionSnapshotter;
    }

    @Override
    public final Object p(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emitSessionSnapshot(this);
    }
}
