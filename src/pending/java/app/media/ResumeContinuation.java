/*
 * Holds RecordingSession.cacheIcon's saved id, event sink, result and label across suspension; on
 * resume it stores the result and calls cacheIcon again with itself.
 */
package app.media;

import ah.ContinuationImpl;
import app.diagnostics.TimingTrace;
import app.dispatch.RecordingSession;

public final class ResumeContinuation extends ContinuationImpl {
    public String savedId;
    public TimingTrace eventSink;
    public Object result;
    public int label;
    public final RecordingSession body;

    public ResumeContinuation(RecordingSession body, ContinuationImpl continuation) {
        super(continuation);
        this.body = body;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit marks this continuation as resumed, so cacheIcon continues from its saved
        // state.
        label |= 0x80000000;
        return body.cacheIcon(null, null, 0L, null, null, this);
    }
}
