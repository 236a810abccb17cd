/*
 * Carries the working fields of a PlaybackController.resolveSource call between resumptions. r
 * saves the incoming value, sets the top bit of resumeMarker and calls resolveSource again, with
 * this object as its only non-null argument.
 */
package app.media;

import ah.c_2;
import app.storage.Session;
import ih.a;
import java.util.Iterator;
import wk.k_2;

public final class LoadContinuation extends c_2 {
    public k_2 current;
    public Exception error;
    public a onComplete;
    public Iterator iterator;
    public final PlaybackController host;
    public Object resumeValue;
    public int resumeMarker;
    public k_2 item;
    public Object state;
    public long startedAtMs;
    public Session result;
    public String url;

    public LoadContinuation(PlaybackController host, c_2 completion) {
        super(completion);
        this.host = host;
    }

    @Override // ah.c_2
    public final Object r(Object obj) {
        this.resumeValue = obj;
        // OR-ing with Integer.MIN_VALUE sets only the top bit, so the lower bits of resumeMarker
        // stay intact.
        this.resumeMarker |= Integer.MIN_VALUE;
        return this.host.resolveSource(null, null, this);
    }
}
