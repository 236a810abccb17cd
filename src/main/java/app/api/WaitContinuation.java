/*
 * Continuation for PronunciationAssessmentSession.awaitTimeout: payload and offset hold state
 * across the suspension, and p stores the resumed value, sets label's sign bit and re-enters
 * awaitTimeout with 0L.
 */
package app.api;

public final class WaitContinuation extends zk.c_2 {
    public final PronunciationAssessmentSession owner;
    public xo.k payload;
    public long offset;
    public int label;
    public Object result;

    public WaitContinuation(PronunciationAssessmentSession pronunciationAssessmentSession, zk.c_2 continuation) {
        super(continuation);
        this.owner = pronunciationAssessmentSession;
    }

    @Override
    public final Object p(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.awaitTimeout(0L, this);
    }
}
