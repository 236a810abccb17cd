/*
 * Continuation for PronunciationAssessmentSession.finishSession: p stores the resumed value, sets
 * the sign bit of label, and re-enters finishSession with null for its first two arguments.
 */
package app.api;

public final class StartContinuation extends zk.c_2 {
    public final PronunciationAssessmentSession owner;
    public int label;
    public Object result;

    public StartContinuation(PronunciationAssessmentSession pronunciationAssessmentSession, zk.c_2 continuation) {
        super(continuation);
        this.owner = pronunciationAssessmentSession;
    }

    @Override
    public final Object p(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.finishSession(null, null, this);
    }
}
