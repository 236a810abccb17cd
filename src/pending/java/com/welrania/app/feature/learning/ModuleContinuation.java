/*
 * Carries state for syncObservedSession between calls. When p receives a result, it stores the
 * result, sets the top bit of resultOffset and calls syncObservedSession again with null and this
 * object.
 */
package com.welrania.app.feature.learning;

import zk.c_2;

public final class ModuleContinuation extends c_2 {
    public AppModule appModule;
    public String sessionId;
    public Object result;
    public int resultOffset;
    public final SessionSnapshotSync owner;

    public ModuleContinuation(SessionSnapshotSync sessionSnapshotSync, xk.c_2 continuation) {
        super(continuation);
        this.owner = sessionSnapshotSync;
    }

    @Override
    public final Object p(Object obj) {
        this.result = obj;
        this.resultOffset |= Integer.MIN_VALUE;
        return this.owner.syncObservedSession(null, this);
    }
}
