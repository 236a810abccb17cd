// Stand-in for a readable-named copy of kotlin.coroutines.jvm.internal.SuspendLambda for one-argument lambdas: d is invoke(completion).
// It extends ContinuationImpl, as SuspendLambda's Function<Object> clashes with the raw Function1 its subclasses implement.
package lambdas;

import contexts.SuspendContinuation;
import kotlin.coroutines.Continuation;

public abstract class SuspendBlock extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    private final int arity;

    public SuspendBlock(int arity, Continuation completion) {
        super(completion);
        this.arity = arity;
    }

    public int getArity() {
        return arity;
    }

    /** invoke(completion) */
    public abstract Object d(Object completion);

    /** Function1.invoke: a real continuation is handed to d in the readable type it casts to. */
    public Object invoke(Object completion) {
        return d(SuspendContinuation.wrap((Continuation) completion));
    }
}
