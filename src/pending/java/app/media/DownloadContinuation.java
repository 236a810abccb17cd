/*
 * Carries the working fields of a RecordingManager.uploadRecording call between resumptions,
 * including the byte payload, cache entry and session. r saves the incoming value, sets the top
 * bit of label and calls uploadRecording again, with this object as the last argument.
 */
package app.media;

import ah.c_2;
import app.diagnostics.TimingTrace;
import app.http.call.ApiException;
import app.http.call.RecordingUpload;
import app.storage.Session;
import wk.k_2;

public final class DownloadContinuation extends c_2 {
    public k_2 item;
    public final RecordingManager host;
    public RecordingUpload upload;
    public TimingTrace trace;
    public byte[] bytes;
    public CacheEntry entry;
    public String name;
    public Session session;
    public int index;
    public int label;
    public Object result;

    public DownloadContinuation(RecordingManager recordingManager, c_2 completion) {
        super(completion);
        this.host = recordingManager;
    }

    @Override // ah.c_2
    public final Object r(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.host.uploadRecording(null, null, this);
    }
}
