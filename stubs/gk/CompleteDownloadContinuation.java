// Stand-in for a library image-load continuation (gk copy): complete resumes the waiting coroutine once, with Unit.
package gk;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class CompleteDownloadContinuation {
    private final Continuation<? super Unit> continuation;
    private final AtomicBoolean completed = new AtomicBoolean();

    public CompleteDownloadContinuation(Continuation<? super Unit> continuation) {
        this.continuation = continuation;
    }

    public static void complete(CompleteDownloadContinuation target) {
        if (target.completed.compareAndSet(false, true)) {
            target.continuation.resumeWith(Unit.INSTANCE);
        }
    }
}
