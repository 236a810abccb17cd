// Stand-in for an obfuscated copy of a merged suspend lambda of the scheduler (kind 0 runs the scheduler's job once).
package tj;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class b_2 extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int kind;
    public final c_2 scheduler;
    private int label;

    public b_2(int kind, c_2 scheduler, Continuation completion) {
        super(2, completion);
        this.kind = kind;
        this.scheduler = scheduler;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new b_2(kind, scheduler, completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((b_2) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    protected Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        if (label == 0) {
            label = 1;
            Object outcome = scheduler.a(this);
            if (outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return outcome;
            }
        }
        return Unit.INSTANCE;
    }
}
