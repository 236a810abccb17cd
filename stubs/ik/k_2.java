// Stand-in for an obfuscated copy of kotlinx.coroutines' CancellableContinuationImpl: wraps a real CancellableContinuation.
package ik;

import kotlin.ResultKt;
import kotlinx.coroutines.CancellableContinuation;

public class k_2 {
    public final CancellableContinuation<Object> real;
    /** context */
    public final yg.h o;

    public k_2(CancellableContinuation<Object> real) {
        this.real = real;
        this.o = yg.h.of(real.getContext());
    }

    /** isActive */
    public boolean a() {
        return real.isActive();
    }

    /** isCompleted */
    public boolean A() {
        return real.isCompleted();
    }

    /** resumeWith: a boxed failure (ug.j_2) resumes with its exception. */
    public void f(Object result) {
        if (result instanceof ug.j_2) {
            real.resumeWith(ResultKt.createFailure(((ug.j_2) result).exception));
        } else {
            real.resumeWith(result);
        }
    }

    /** cancel */
    public boolean r(Throwable cause) {
        return real.cancel(cause);
    }
}
