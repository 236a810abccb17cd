// Stand-in for an obfuscated copy of the suspend lambda a preferences DataStore hands to its delegate's updateData: { transform(it) }.
package app.tasks;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

public final class d1_2 extends ah.i_2 implements Function2 {
    private final Function2 transform;
    private Object value;
    private int label;

    public d1_2(Function2 transform, yg.c_2 completion) {
        super(2, completion);
        this.transform = transform;
    }

    @Override
    public yg.c_2 o(Object receiver, yg.c_2 completion) {
        d1_2 lambda = new d1_2(transform, completion);
        lambda.value = receiver;
        return lambda;
    }

    @Override
    public Object j(Object receiver, Object completion) {
        return ((d1_2) o(receiver, (yg.c_2) completion)).r(kotlin.Unit.INSTANCE);
    }

    @Override
    public Object r(Object result) {
        switch (label) {
            case 0: {
                kotlin.ResultKt.throwOnFailure(result);
                label = 1;
                // Unlike the preferences DataStore's lambda, which freezes the MutablePreferences
                // it gets back, this stub returns the transform's result as is.
                Object transformed = transform.invoke(value, this);
                if (transformed == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return transformed;
                }
                return transformed;
            }
            case 1:
                kotlin.ResultKt.throwOnFailure(result);
                return result;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
