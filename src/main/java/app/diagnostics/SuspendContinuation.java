/*
 * Resumption state for DiagnosticLog2.exportSnapshot; p stores the resumed value, sets the sign
 * bit of label and calls exportSnapshot again with null arguments and itself.
 */
package app.diagnostics;

import zk.c_2;

public final class SuspendContinuation extends c_2 {
    public Object result;
    public int label;
    public final DiagnosticLog2 owner;

    public SuspendContinuation(DiagnosticLog2 diagnosticLog2, c_2 continuation) {
        super(continuation);
        this.owner = diagnosticLog2;
    }

    @Override
    public final Object p(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.exportSnapshot(null, null, null, this);
    }
}
