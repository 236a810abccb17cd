/*
 * Resumes AppModule.snapshot: p stores the delivered result, sets the label's sign bit, and calls
 * snapshot again with this object.
 */
package com.welrania.app.feature.learning;

import zk.c_2;

public final class SnapshotContinuation extends c_2 {
    public Object result;
    public int label;
    public final AppModule module;

    public SnapshotContinuation(AppModule appModule, xk.c_2 continuation) {
        super(continuation);
        this.module = appModule;
    }

    @Override
    public final Object p(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.module.snapshot(this);
    }
}
