/*
 * Carries state for writeProgress between calls. When p receives a result, it stores the result,
 * sets the top bit of resultOffset and calls writeProgress again with placeholder arguments and
 * this object.
 */
package com.welrania.app.feature.learning;

import app.storage.Session;

import zk.c_2;

public final class WriteProgressContinuation extends c_2 {
    public Session progressStore;
    public final PlayerModule player;
    public Object result;
    public int resultOffset;

    public WriteProgressContinuation(PlayerModule playerModule, xk.c_2 continuation) {
        super(continuation);
        this.player = playerModule;
    }

    @Override
    public final Object p(Object obj) {
        this.result = obj;
        this.resultOffset |= Integer.MIN_VALUE;
        return this.player.writeProgress(null, null, 0L, 0L, 0L, this);
    }
}
