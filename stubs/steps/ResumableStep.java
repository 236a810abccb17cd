// Stand-in for Kotlin's kotlin.coroutines.jvm.internal.ContinuationImpl (a suspend function's frame; invokeSuspend re-enters the function).
package steps;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public abstract class ResumableStep extends ContinuationImpl {
    public ResumableStep(Continuation<Object> completion) {
        super(completion);
    }
}
