/*
 * Adapts a one-argument failure callback to a coroutine continuation. When invoked with an
 * Exception, it resumes the continuation with that exception through
 * OfflineTask.resumeWithException and returns ug.y_2.a.
 */
package app.diagnostics;

import app.bridge.OfflineTask;

import jh.i_2;

import kotlin.jvm.functions.Function1;

public final class FailureCallback extends jh.g_2 implements Function1 {
    public final ik.k_2 continuation;
    public final int variant;

    public FailureCallback(ik.k_2 cancellableContinuation, int variant) {
        super(1, jh.h.class, "fail", "invokeSuspend$lambda$0$fail(Lkotlinx/coroutines/CancellableContinuation;Ljava/lang/Exception;)V", 0);
        this.variant = variant;
        this.continuation = cancellableContinuation;
    }

    @Override
    public final Object d(Object obj) {
        // Both variants do the same thing. Variant 0 is created by PrintWriteTask for the write
        // step, and variant 1 by PrintPdfTask for the layout step.
        switch (this.variant) {
            case 0:
                Exception exc = (Exception) obj;
                i_2.f("p0", exc);
                OfflineTask.resumeWithException(this.continuation, exc);
                return ug.y_2.a;
            default:
                Exception exc2 = (Exception) obj;
                i_2.f("p0", exc2);
                OfflineTask.resumeWithException(this.continuation, exc2);
                return ug.y_2.a;
        }
    }
}
