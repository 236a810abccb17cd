// Stand-in for an obfuscated copy of kotlinx.coroutines' CancellableContinuationImpl: wraps a real CancellableContinuation.
package jo;

import kotlin.ResultKt;
import kotlinx.coroutines.CancellableContinuation;

public class k {
    public final CancellableContinuation<Object> real;

    public k(CancellableContinuation<Object> real) {
        this.real = real;
    }

    /** isActive */
    public boolean a() {
        return real.isActive();
    }

    /** isCompleted */
    public boolean A() {
        return real.isCompleted();
    }

    /** resumeWith: a boxed failure (tk.j_2) resumes with its exception. */
    public void h(Object result) {
        if (result instanceof tk.j_2) {
            real.resumeWith(ResultKt.createFailure(((tk.j_2) result).exception));
        } else {
            real.resumeWith(result);
        }
    }
}
