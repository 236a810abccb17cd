// Stand-in for an obfuscated merged suspend-lambda class; kinds 16 and 17 are MainActivity's start-up lambdas on its lifecycle scope, whose bodies are not in this tree beyond the container they are handed, which they build.
package androidx.lifecycle;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class i0_2 implements Function2<Object, Continuation<? super Unit>, Object> {
    public final int kind;
    public final Object first;
    public final Object second;

    /** (kind, captured, completion) */
    public i0_2(int kind, Object first, Continuation<?> completion) {
        this.kind = kind;
        this.first = first;
        this.second = null;
    }

    /** (captured, captured, completion, kind) */
    public i0_2(Object first, Object second, Continuation<?> completion, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        switch (kind) {
            case 16:
            case 17:
                // The container is handed over lazily: the lambda builds it on first use.
                if (first instanceof Lazy) {
                    ((Lazy<?>) first).getValue();
                }
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("Unknown lambda kind " + kind);
        }
    }
}
