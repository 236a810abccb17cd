/*
 * Turns an exception into a failed resumption: invoke casts its single argument to Exception and
 * passes it, with the held continuation, to BridgeContinuation.resumeFailed, so print callbacks
 * can report errors to a waiting caller. The superclass call records it as a one-argument function
 * named fail.
 */
package app.diagnostics;

import com.welrania.app.feature.learning.BridgeContinuation;

import jl.g_2;
import jl.h_2;
import jl.i_2;
import jo.k;
import kotlin.jvm.functions.Function1;
import tk.y_2;

public final class FailHandler extends g_2 implements Function1 {
    public final int arity;
    public final k continuation;

    public FailHandler(k continuation, int variant) {
        super(1, h_2.class, "fail", "invokeSuspend$lambda$0$fail(Lkotlinx/coroutines/CancellableContinuation;Ljava/lang/Exception;)V", 0);
        // PrintLayoutAction passes 1 and PrintWriteAction passes 0; for either value, invoke
        // resumes with the failure in the same way.
        this.arity = variant;
        switch (variant) {
            case 1:
                this.continuation = continuation;
                break;
            default:
                this.continuation = continuation;
                break;
        }
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.arity) {
            case 0:
                Exception exc = (Exception) obj;
                i_2.f("p0", exc);
                BridgeContinuation.resumeFailed(this.continuation, exc);
                return y_2.a;
            default:
                Exception error = (Exception) obj;
                i_2.f("p0", error);
                BridgeContinuation.resumeFailed(this.continuation, error);
                return y_2.a;
        }
    }
}
