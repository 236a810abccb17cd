/*
 * Resume object for DocumentImporter.pickFiles. p stores the resume value in result, sets bit 31
 * of state, and calls pickFiles again with null, false and itself.
 */
package com.welrania.app.feature.learning;

import zk.c_2;

public final class ReaderContinuation extends c_2 {
    public final DocumentImporter owner;
    public boolean flag;
    public Object result;
    public int state;

    public ReaderContinuation(DocumentImporter documentImporter, c_2 continuation) {
        super(continuation);
        this.owner = documentImporter;
    }

    @Override
    public final Object p(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.pickFiles(null, false, this);
    }
}
