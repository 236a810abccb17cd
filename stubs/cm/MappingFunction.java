// Stand-in for an obfuscated R8-merged kotlin-reflect Function1; kind 22 is the upper-bound eraser's memoized computation (an ErasureKey to its erased bound), handed on to the real TypeParameterUpperBoundEraser.
package cm;

import kotlin.jvm.functions.Function1;

import kotlin.reflect.jvm.internal.impl.types.ErasureProjectionComputer;
import kotlin.reflect.jvm.internal.impl.types.TypeParameterErasureOptions;
import kotlin.reflect.jvm.internal.impl.types.TypeParameterUpperBoundEraser;

public final class MappingFunction implements Function1 {
    public final int kind;
    public final Object owner;
    private TypeParameterUpperBoundEraser eraser;

    public MappingFunction(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object invoke(Object argument) {
        if (kind != 22) {
            throw new IllegalStateException("MappingFunction kind " + kind + " has no body here");
        }
        synchronized (this) {
            if (eraser == null) {
                eraser = new TypeParameterUpperBoundEraser(new ErasureProjectionComputer(), new TypeParameterErasureOptions(false, false));
            }
        }
        tn.ErasureKey key = (tn.ErasureKey) argument;
        return tn.Types.wrap(eraser.getErasedUpperBound(key.typeParameter.real(), key.typeAttr.real));
    }
}
