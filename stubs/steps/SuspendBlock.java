// Stand-in for Kotlin's kotlin.coroutines.jvm.internal.SuspendLambda, with create typed on tasks.Resumable.
package steps;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import tasks.Resumable;

public abstract class SuspendBlock extends ContinuationImpl implements Resumable {
    public final int arity;

    public SuspendBlock(int arity, Resumable completion) {
        super(completion);
        this.arity = arity;
    }

    public abstract Resumable create(Object value, Resumable completion);

    /**
     * Final here, routing through Resumable.of; in Kotlin each suspend lambda overrides this
     * create itself.
     */
    @Override
    public final Continuation create(Object value, Continuation completion) {
        return create(value, Resumable.of(completion));
    }
}
