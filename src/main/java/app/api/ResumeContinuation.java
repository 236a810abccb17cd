/*
 * Continuation for PronunciationAssessmentSession.runAssessment: p stores the resumed value in
 * result, sets the sign bit of label, and re-enters runAssessment with this object.
 */
package app.api;

public final class ResumeContinuation extends zk.c_2 {
    public final PronunciationAssessmentSession owner;
    public int label;
    public Object result;

    public ResumeContinuation(PronunciationAssessmentSession pronunciationAssessmentSession, zk.c_2 continuation) {
        super(continuation);
        this.owner = pronunciationAssessmentSession;
    }

    @Override
    public final Object p(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.runAssessment(this);
    }
}
