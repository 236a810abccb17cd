/*
 * Holds the state of RecordingController.uploadRecording while it is suspended. The fields keep
 * its locals, including the saved recording and the raw bytes, across suspension points, and
 * result receives the value the call resumes with.
 */
package app.media;

import app.api.PronunciationAssessmentSession;
import app.http.call.RecordingUpload;
import app.api.SpeechException;
import app.measurement.PronunciationTimer;
import app.storage.Session;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PlayerStateContinuation extends ContinuationImpl {
    public Session request;
    public xo.k session;
    public SavedRecording saved;
    public RecordingUpload source;
    public PronunciationAssessmentSession format;
    public String text;
    public PronunciationTimer onDone;
    public byte[] bytes;
    public int pageIndex;
    public Object result;
    public int flags;
    public final RecordingController owner;

    public PlayerStateContinuation(RecordingController owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // The sign bit of flags tells uploadRecording that this is a re-entry with saved state.
        // The two null arguments are placeholders, so all real state must come from this object's
        // fields.
        this.flags |= Integer.MIN_VALUE;
        return this.owner.uploadRecording(null, null, this);
    }
}
