/*
 * Resume frame for PlaybackController.resumeOnReady: when resumed it stores the result, sets the
 * sign bit of resumeState and calls resumeOnReady again with itself as the continuation.
 */
package app.media;

import steps.ResumableStep;

public final class RetryingContinuation extends ResumableStep {

    public Object result;
    public int resumeState;
    public final PlaybackController owner;
    public Object savedState;

    public RetryingContinuation(PlaybackController owner, ResumableStep continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.resumeState |= Integer.MIN_VALUE;
        return this.owner.resumeOnReady(null, null, null, this);
    }
}
