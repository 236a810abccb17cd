/*
 * Carries the working fields of a RecordingManager.writeAudioFile call between resumptions. r
 * saves the incoming value in result, sets the top bit of label and calls writeAudioFile again,
 * passing three nulls followed by this object.
 */
package app.media;

import ah.c_2;
import app.diagnostics.TimingTrace;
import app.http.call.RecordingUpload;
import app.storage.Session;
import wk.k_2;

public final class CacheContinuation extends c_2 {
    public TimingTrace trace;
    public RecordingUpload upload;
    public Recording recording;
    public k_2 item;
    public int index;
    public Object result;
    public int label;
    public final RecordingManager host;
    public Session source;
    public String url;
    public String text;

    public CacheContinuation(RecordingManager recordingManager, c_2 completion) {
        super(completion);
        this.host = recordingManager;
    }

    @Override // ah.c_2
    public final Object r(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.host.writeAudioFile(null, null, null, this);
    }
}
