/*
 * Carries resumption state for ApiClient.uploadAudio: r stores the incoming result, flags state
 * and re-enters uploadAudio with this object as its final argument, so the values held in its
 * fields come back with it.
 */
package app.http.call;

import app.diagnostics.TimingTrace;
import app.storage.Session;

public final class CallContinuation extends ah.c_2 {
    public Object result;
    public int state;
    public final ApiClient owner;
    public byte[] body;
    public String path;
    public String host;
    public String method;
    public RecordingUpload callRequest;
    public TimingTrace timing;
    public Session session;
    public String param;

    public CallContinuation(ApiClient owner, ah.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object r(Object result) {
        this.result = result;
        // mark the continuation as resumed before re-entering the suspending call
        this.state |= Integer.MIN_VALUE;
        return this.owner.uploadAudio(null, null, null, null, null, null, null, this);
    }
}
