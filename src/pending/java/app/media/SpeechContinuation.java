/*
 * Holds the state of PlaybackController.loadRemote while it is suspended. invokeSuspend stores the
 * resumed value in result, sets label's sign bit to mark a resumption, and re-enters loadRemote
 * with placeholder arguments, so its state comes from this object.
 */
package app.media;

import java.io.IOException;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SpeechContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final PlaybackController owner;

    public SpeechContinuation(PlaybackController owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadRemote(null, null, null, null, 0, this);
    }
}
