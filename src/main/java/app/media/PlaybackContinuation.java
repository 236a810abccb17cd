/*
 * Holds the state of RecordingController.startRecording while it is suspended. The public fields
 * keep that method's locals between suspension points, result receives the value the call resumes
 * with, and owner is the controller it re-enters.
 */
package app.media;

import app.api.PronunciationAssessmentSession;
import app.http.call.RecordingUpload;
import app.measurement.PronunciationTimer;
import app.storage.Session;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PlaybackContinuation extends ContinuationImpl {
    public Session request;
    public xo.k session;
    public String text;
    public String voice;
    public RecordingUpload format;
    public PronunciationAssessmentSession source;
    public Recording file;
    public PronunciationTimer onDone;
    public int pageIndex;
    public long durationMs;
    public Object result;
    public int flags;
    public final RecordingController owner;

    public PlaybackContinuation(RecordingController owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Setting the sign bit of flags marks this as a resumption rather than a fresh call. The
        // null arguments carry nothing, so startRecording has to take its state from this object's
        // fields.
        this.flags |= Integer.MIN_VALUE;
        return this.owner.startRecording(null, null, null, this);
    }
}
