/*
 * Holds the locals of PlaybackController.prepareSources between suspensions, with label recording
 * where execution stopped. p stores the resumed result and re-enters prepareSources with null
 * arguments and this object.
 */
package app.media;

import java.util.Iterator;

public final class PrepareContinuation extends zk.c_2 {
    public il.b_2 lock;
    public Exception error;
    public app.storage.Session track;
    public String key;
    public long position;
    public long generation;
    public il.a_2 callback;
    public xo.k flow;
    public String url;
    public Iterator iterator;
    public xo.k dataSpec;
    public Object result;
    public boolean done;
    public long length;
    public final PlaybackController manager;
    public Object suspendResult;
    public int label;

    public PrepareContinuation(PlaybackController manager, zk.c_2 completion) {
        super(completion);
        this.manager = manager;
    }

    @Override
    public final Object p(Object result) {
        this.suspendResult = result;
        // In the usual Kotlin coroutine layout, the sign bit of label flags a resumption, letting
        // prepareSources reuse this object.
        this.label |= Integer.MIN_VALUE;
        return this.manager.prepareSources(null, null, null, false, this);
    }
}
