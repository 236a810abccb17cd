package app.diagnostics;

public final class ResumeContinuation extends ah.c_2 {
    public final DiagnosticsLogger owner;
    public Object result;
    public int label;

    public ResumeContinuation(DiagnosticsLogger diagnosticsLogger, ah.c_2 completion) {
        super(completion);
        this.owner = diagnosticsLogger;
    }

    /**
     * Re-enters export with the stored result; the sign bit in label marks the call as a
     * resumption.
     */
    @Override
    public final Object r(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.export(null, null, null, this);
    }
}
